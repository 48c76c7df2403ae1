package com.tradplus.ads;

import android.util.Log;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.interfaces.ReportDataAdapter;

/**
 * Reporter of the Google Play pay flow: c logs each step of a purchase, b reports a billing result
 * or error code of a step, d a failed billing setup.
 */
public final class nc4 {
    public static final nc4 a = new nc4();

    private static final String TAG = "GooglePayFlow";

    private nc4() {
    }

    public void c(String step, String productId, String extras) {
        Log.d(TAG, step + " productId:" + productId + " extras:" + extras);
    }

    /**
     * subStep names the step that led here, when there is one.
     */
    public void b(int code, String msg, String productId, String step, String subStep) {
        Log.d(TAG, step + (subStep == null ? "" : "/" + subStep) + " code:" + code + " msg:" + msg + " productId:" + productId);
        ReportDataAdapter.onEvent(BaseApplication.getContext(), "gpay_flow_result", step,
                code + "&" + msg + "&" + productId + (subStep == null ? "" : "&" + subStep));
    }

    public void d(int code, String msg, String productId, String step) {
        Log.e(TAG, "billing setup failed at " + step + " code:" + code + " msg:" + msg + " productId:" + productId);
        ReportDataAdapter.onEvent(BaseApplication.getContext(), "gpay_setup_failed", step, code + "&" + msg);
    }
}
