package com.lanlalin.center.web.error;

import android.content.Context;

import com.lanlalin.center.R;
import com.lanlalin.common.utils.AppToastUtils;

/**
 * Tells the user that the pay server refused a request, with its code.
 */
public class PayOnError {

    public static void onError(Context context, int code) {
        AppToastUtils.showShortNegativeTipToast(context, context.getString(R.string.pay_error_code, code));
    }
}
