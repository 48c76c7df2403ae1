package com.lanlalin.common.utils;

import android.content.Context;

/**
 * Values read often by this process: kept in memory by InProcessMmkvUtils and written to storage
 * in the background.
 */
public class InProcessSharedUtils {

    public static void putBoolean(Context context, String key, boolean value) {
        InProcessMmkvUtils.putValueCache(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return (Boolean) InProcessMmkvUtils.getValueCache(context, key, defaultValue);
    }
}
