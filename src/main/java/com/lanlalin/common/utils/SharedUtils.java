package com.lanlalin.common.utils;

import android.content.Context;

/**
 * Values kept for the app across launches, in the multi-process store of MmkvUtils.
 */
public class SharedUtils {

    public static int getInt(Context context, String key) {
        return MmkvUtils.getIntValue(context, key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        MmkvUtils.putIntValue(context, key, value);
    }
}
