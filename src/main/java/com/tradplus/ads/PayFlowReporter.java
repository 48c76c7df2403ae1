package com.tradplus.ads;

import android.util.Log;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.interfaces.ReportDataAdapter;

/**
 * Reporter of the Google Play pay flow: logStep logs each step of a purchase, reportResult reports a
 * billing result or error code of a step, reportSetupFailed a failed billing setup.
 */
public final class PayFlowReporter {
    public static final PayFlowReporter INSTANCE = new PayFlowReporter();

    private static final String TAG = "GooglePayFlow";

    private PayFlowReporter() {
    }

    public void logStep(String step, String productId, String extras) {
        Log.d(TAG, step + " productId:" + productId + " extras:" + extras);
    }

    /**
     * subStep names the step that led here, when there is one.
     */
    public void reportResult(int code, String msg, String productId, String step, String subStep) {
        Log.d(TAG, step + (subStep == null ? "" : "/" + subStep) + " code:" + code + " msg:" + msg + " productId:" + productId);
        ReportDataAdapter.onEvent(BaseApplication.getContext(), "gpay_flow_result", step,
                code + "&" + msg + "&" + productId + (subStep == null ? "" : "&" + subStep));
    }

    public void reportSetupFailed(int code, String msg, String productId, String step) {
        Log.e(TAG, "billing setup failed at " + step + " code:" + code + " msg:" + msg + " productId:" + productId);
        ReportDataAdapter.onEvent(BaseApplication.getContext(), "gpay_setup_failed", step, code + "&" + msg);
    }
}
