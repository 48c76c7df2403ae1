/*
 * Shows a short or long toast, for either a string resource id or literal text; each call builds a
 * Toast with Toast.makeText and shows it at once, with no state kept between calls.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Tip toasts. A negative tip tells the user that something did not work.
 */
public class AppToastUtils {

    /**
     * The int overloads take a string resource id that the toast resolves through the context; the
     * long variants differ only in Toast.LENGTH_LONG.
     */
    public static void showShortNegativeTipToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortNegativeTipToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongNegativeTipToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showLongNegativeTipToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
