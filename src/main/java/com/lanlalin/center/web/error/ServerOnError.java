package com.lanlalin.center.web.error;

import android.content.Context;

import com.lanlalin.center.R;
import com.lanlalin.common.utils.AppToastUtils;

/**
 * Tells the user why the server could not answer, by the codes the web layer reports: 10000 no
 * connection, 10001 timeout, 429 too many requests, 401 signed out; any other is a server fault.
 */
public class ServerOnError {

    public static void showOnServerError(Context context, int code) {
        switch (code) {
            case 10000:
                AppToastUtils.showShortNegativeTipToast(context, R.string.server_error_no_network);
                break;
            case 10001:
                AppToastUtils.showShortNegativeTipToast(context, R.string.server_error_timeout);
                break;
            case 429:
                AppToastUtils.showShortNegativeTipToast(context, R.string.server_error_busy);
                break;
            case 401:
                AppToastUtils.showShortNegativeTipToast(context, R.string.server_error_signed_out);
                break;
            default:
                AppToastUtils.showShortNegativeTipToast(context, context.getString(R.string.server_error_code, code));
                break;
        }
    }
}
