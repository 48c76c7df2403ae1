/*
 * Wraps MMKV in static typed reads and writes with no memory cache: each call goes straight to the
 * store, and writes finish before the method returns. Every accessor calls getMMkv, which runs
 * init once and then opens or reuses the MMKV instance for the mmapId. The overloads without an
 * mmapId use a default store, a different file from the one InProcessMmkvUtils uses by default.
 * When no instance is available, reads return the caller's default, and writes, removals and
 * clears do nothing.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lanlalin.common.base.app.BaseApplication;
import com.tencent.mmkv.MMKV;
import com.getkeepsafe.relinker.ReLinker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MmkvUtils {
    private static final String DEFAULT_MMAPID = "mutilProcessData";

    /**
     * Holds one instance per mmapId, filled lazily. The map is synchronized so the unlocked
     * lookups in getMMkvImpl can run alongside puts made under mmkvGetLock.
     */
    private static final Map<String, MMKV> mmkvMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * This flag is separate from the one in InProcessMmkvUtils, so each class runs its own
     * MMKV.initialize once.
     */
    private static AtomicBoolean hasInit = new AtomicBoolean(false);
    private static final Object mmkvInitLock = new Object();
    private static final Object mmkvGetLock = new Object();

    private static final String TAG = MmkvUtils.class.getName();

    public static void clearAll(Context context, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.clearAll();
        }
    }

    /**
     * MMKV returns defaultValue when the key was never written, so getBoolValue(ctx, "k", true)
     * gives true for a new key.
     */
    public static boolean getBoolValue(Context context, String key, boolean defaultValue, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            return mmkv.decodeBool(key, defaultValue);
        }

        return defaultValue;
    }

    public static float getFloatValue(Context context, String key, float defaultValue, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            return mmkv.decodeFloat(key, defaultValue);
        }

        return defaultValue;
    }

    public static int getIntValue(Context context, String key, int defaultValue, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            return mmkv.decodeInt(key, defaultValue);
        }

        return defaultValue;
    }

    public static long getLongValue(Context context, String key, long defaultValue, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            return mmkv.decodeLong(key, defaultValue);
        }

        return defaultValue;
    }

    private static MMKV getMMkv(Context context, String mmapId) {
        init(context);
        return getMMkvImpl(mmapId);
    }

    /**
     * Double-checked under mmkvGetLock, so concurrent first calls for one id open it once. The
     * retry after disableProcessModeChecker runs once, and a second IllegalArgumentException
     * reaches the caller.
     */
    private static MMKV getMMkvImpl(String mmapId) {
        if (mmkvMap.containsKey(mmapId)) {
            return mmkvMap.get(mmapId);
        }

        synchronized (mmkvGetLock) {
            if (!mmkvMap.containsKey(mmapId)) {
                MMKV mmkv;
                try {
                    mmkv = MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE);
                } catch (IllegalArgumentException e) {
                    // fix Multi-Process Error
                    e.printStackTrace();
                    MMKV.disableProcessModeChecker();
                    mmkv = MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE);
                }

                // A null result is not stored, so the next call for this id tries to open it
                // again.
                if (mmkv != null) {
                    mmkvMap.put(mmapId, mmkv);
                    return mmkv;
                }

                return null;
            }
        }

        return mmkvMap.get(mmapId);
    }

    public static String getStringValue(Context context, String key, String defaultValue, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            return mmkv.decodeString(key, defaultValue);
        }

        return defaultValue;
    }

    /**
     * @param sp 转移SharedPreferences的数据到mmkv中，转移后sp不会清空数据。
     */
    public static void importFromSP(SharedPreferences sp, String mmapId) {
        // Uses the application Context since none is passed, and copies the SharedPreferences
        // entries into this store.
        MMKV mmkv = getMMkv(BaseApplication.getContext(), mmapId);
        if (mmkv != null) {
            mmkv.importFromSharedPreferences(sp);
        }
    }

    /**
     * Public so callers can initialize MMKV early. The double-checked lock lets only the first
     * call do the work, and that call's Context is handed to MMKV and to ReLinker for loading the
     * native library.
     */
    public static void init(Context context) {
        if (!hasInit.get()) {
            synchronized (mmkvInitLock) {
                if (!hasInit.get()) {
                    String rootDir = MMKV.initialize(context, libName -> ReLinker.loadLibrary(context, libName));
                    Log.d(TAG, "mmkv root: " + rootDir);
                    hasInit.set(true);
                }
            }
        }
    }

    public static void putBoolValue(Context context, String key, boolean value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putFloatValue(Context context, String key, float value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putIntValue(Context context, String key, int value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putLongValue(Context context, String key, long value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    public static void putStringValue(Context context, String key, String value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    /**
     * Only this store is affected; InProcessMmkvUtils keeps any cached copy of the key.
     */
    public static void removeForKey(Context context, String key, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.removeValueForKey(key);
        }
    }

    /**
     * The overloads from here on use the fixed default mmapId.
     */
    public static void clearAll(Context context) {
        clearAll(context, DEFAULT_MMAPID);
    }

    public static boolean getBoolValue(Context context, String key, boolean defaultValue) {
        return getBoolValue(context, key, defaultValue, DEFAULT_MMAPID);
    }

    public static float getFloatValue(Context context, String key, float defaultValue) {
        return getFloatValue(context, key, defaultValue, DEFAULT_MMAPID);
    }

    public static int getIntValue(Context context, String key, int defaultValue) {
        return getIntValue(context, key, defaultValue, DEFAULT_MMAPID);
    }

    public static long getLongValue(Context context, String key, long defaultValue) {
        return getLongValue(context, key, defaultValue, DEFAULT_MMAPID);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return getStringValue(context, key, defaultValue, DEFAULT_MMAPID);
    }

    public static void importFromSP(SharedPreferences sp) {
        importFromSP(sp, DEFAULT_MMAPID);
    }

    public static void putBoolValue(Context context, String key, boolean value) {
        putBoolValue(context, key, value, DEFAULT_MMAPID);
    }

    public static void putFloatValue(Context context, String key, float value) {
        putFloatValue(context, key, value, DEFAULT_MMAPID);
    }

    public static void putIntValue(Context context, String key, int value) {
        putIntValue(context, key, value, DEFAULT_MMAPID);
    }

    public static void putLongValue(Context context, String key, long value) {
        putLongValue(context, key, value, DEFAULT_MMAPID);
    }

    public static void putStringValue(Context context, String key, String value) {
        putStringValue(context, key, value, DEFAULT_MMAPID);
    }

    public static void removeForKey(Context context, String key) {
        removeForKey(context, key, DEFAULT_MMAPID);
    }
}
