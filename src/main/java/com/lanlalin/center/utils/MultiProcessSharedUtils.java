/*
 * A thin pass-through: each put and get hands its key, value and default to MmkvUtils unchanged,
 * so both processes read and write the same entries.
 */
package com.lanlalin.center.utils;

import android.content.Context;

import com.lanlalin.common.utils.MmkvUtils;

/**
 * Values shared with the game process, in the multi-process store of MmkvUtils.
 */
public class MultiProcessSharedUtils {

    /**
     * A value written here can be read back under the same key with getBoolean.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        MmkvUtils.putBoolValue(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return MmkvUtils.getBoolValue(context, key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        MmkvUtils.putLongValue(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return MmkvUtils.getLongValue(context, key, defaultValue);
    }
}
