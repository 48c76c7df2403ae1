package com.lanlalin.googlepay.billing;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug log of the billing steps: the message, then the billing result and whatever goes with it
 * (a purchase, a purchase list or a purchase token).
 */
public class PayLogger {
    private static final String TAG = "GooglePay";

    public static void d(String msg, Object... args) {
        Log.d(TAG, msg + " " + Arrays.toString(args));
    }
}
