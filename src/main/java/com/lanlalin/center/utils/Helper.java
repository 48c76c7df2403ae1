package com.lanlalin.center.utils;

import android.content.Context;

import com.lanlalin.center.R;

/**
 * Texts of the pay results.
 */
public class Helper {

    /**
     * payResult is the pay page's answer: "completed", "failed", or another state, which is taken
     * as still processing.
     */
    public static String payResult(Context context, String payResult, boolean isVip) {
        if ("completed".equals(payResult)) {
            return context.getString(isVip ? R.string.pay_result_vip_completed : R.string.pay_result_completed);
        }
        if ("failed".equals(payResult)) {
            return context.getString(R.string.pay_result_failed);
        }
        return context.getString(R.string.pay_result_processing);
    }
}
