package com.lanlalin.center.web;

import android.content.Context;

import com.lanlalin.center.R;
import com.lanlalin.common.utils.AppToastUtils;

/**
 * Tells the user that a user-service request was refused, with the service's code.
 */
public class UserOnError {

    public static void showErrorTip(Context context, int code) {
        AppToastUtils.showShortNegativeTipToast(context, context.getString(R.string.request_refused_code, code));
    }
}
