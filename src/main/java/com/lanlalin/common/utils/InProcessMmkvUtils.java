/*
 * Stores typed MMKV key/value settings behind a per-process memory cache, so repeated reads skip
 * storage and writes return before the disk write. Reads go through getValueCache. A cache miss
 * reads MMKV through getValue, whose decoder is picked from the default's type, then records the
 * result in mCache and, when it equals the default, in mDefaultValue. A cache hit passes through
 * filterValue, which rereads storage when the cached value was only an earlier default.
 * putValueCache updates mCache at once, posts the typed MMKV write to MultiThreadHelper and drops
 * the key from mDefaultValue.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.util.Log;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.messager.utils.MultiThreadHelper;
import com.tencent.mmkv.MMKV;
import com.getkeepsafe.relinker.ReLinker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带进程内缓存的mmkv工具类：读取的值缓存在内存中，写入时先更新缓存，再异步写入mmkv。
 */
class InProcessMmkvUtils {
    private static final String DEFAULT_MMAPID = "inProcessData";

    /**
     * Holds one MMKV instance per mmapId, filled lazily by getMMkvImpl.
     */
    private static final Map<String, MMKV> mmkvMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Keyed by key alone, across every mmapId; holds the last value read or written for that key.
     */
    private final static ReadWriteMap<String, Object> mCache = new ReadWriteMap<>(new ArrayMap<>());
    /**
     * Holds the keys whose cached value came from the default passed in, paired with that default;
     * filterValue uses it to spot a stale default.
     */
    private final static ReadWriteMap<String, Object> mDefaultValue = new ReadWriteMap<>(new ArrayMap<>());

    /**
     * This flag is separate from the one in MmkvUtils and is set once MMKV.initialize has run in
     * this class.
     */
    private static final AtomicBoolean hasInit = new AtomicBoolean(false);
    private static final Object mmkvInitLock = new Object();
    private static final Object mmkvGetLock = new Object();

    private static final String TAG = InProcessMmkvUtils.class.getName();

    /**
     * Like removeForKey, this drops the in-process cache too, so later reads go to storage.
     */
    static void clearAll(Context context, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.clearAll();
        }
        // Clears every cached key, not only the keys of this store. mDefaultValue is kept, but
        // with mCache empty the next read of any key is a miss and goes to storage.
        mCache.clear();
    }

    /**
     * Example: a first read of "k" with default 0 finds nothing stored, so the cache and
     * mDefaultValue both hold 0. A later read with default 5 sees cached 0 equal to the recorded
     * default and unequal to 5. It rereads storage with default 5, gets 5, and records 5 in both
     * maps. A cached value equal to the new default is returned without a reread.
     */
    private static Object filterValue(Context context, String key, Object value, Object defaultValue, String mmapId) {
        //如果取的默认值不一致，并且和上一次存的默认值一样，需要重新取值，因为之前可能是取了默认值。
        //notes: 这里Objects.equal的方法，可以传入null进去，不会抛NPE。
        if (mDefaultValue.containsKey(key)) {
            Object lastDefaultValue = mDefaultValue.get(key);
            if (Objects.equals(value, lastDefaultValue) && !Objects.equals(value, defaultValue)) {
                value = getValue(context, key, defaultValue, mmapId);
                putDefaultValue(key, value, defaultValue);
                putOnCache(key, value);
            }
        }
        return value;
    }

    private static boolean getBoolValue(Context context, String key, boolean defaultValue, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            return mmkv.decodeBool(key, defaultValue);
        }

        return defaultValue;
    }

    private static float getFloatValue(Context context, String key, float defaultValue, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            return mmkv.decodeFloat(key, defaultValue);
        }

        return defaultValue;
    }

    private static int getIntValue(Context context, String key, int defaultValue, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            return mmkv.decodeInt(key, defaultValue);
        }

        return defaultValue;
    }

    private static long getLongValue(Context context, String key, long defaultValue, String mmapId) {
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
     * Double-checked: the synchronized map answers the common case without the lock, and
     * mmkvGetLock makes sure only one thread opens a given id. The retry after
     * disableProcessModeChecker runs once; if it throws too, the exception reaches the caller.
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
                mmkvMap.put(mmapId, mmkv);
                return mmkv;
            }
        }
        return mmkvMap.get(mmapId);
    }

    private static String getStringValue(Context context, String key, String defaultValue, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            return mmkv.decodeString(key, defaultValue);
        }

        return defaultValue;
    }

    /**
     * The runtime type of the default picks the decoder, so callers pass a boxed String, Boolean,
     * Integer, Long or Float. Any other type, null included, comes back unchanged without touching
     * storage.
     */
    private static Object getValue(Context context, String key, Object defaultValue, String mmapId) {
        if (defaultValue instanceof String) {
            return getStringValue(context, key, (String) defaultValue, mmapId);

        } else if (defaultValue instanceof Boolean) {
            return getBoolValue(context, key, (Boolean) defaultValue, mmapId);

        } else if (defaultValue instanceof Integer) {
            return getIntValue(context, key, (Integer) defaultValue, mmapId);

        } else if (defaultValue instanceof Long) {
            return getLongValue(context, key, (Long) defaultValue, mmapId);

        } else if (defaultValue instanceof Float) {
            return getFloatValue(context, key, (Float) defaultValue, mmapId);
        }

        return defaultValue;
    }

    static Object getValueCache(Context context, String key, Object value) {
        return getValueCache(context, key, value, DEFAULT_MMAPID);
    }

    /**
     * @param sp 转移SharedPreferences的数据到mmkv中，转移后sp不会清空数据。
     */
    private static void importFromSP(SharedPreferences sp, String mmapId) {
        // No Context is passed in, so init uses the application Context.
        MMKV mmkv = getMMkv(BaseApplication.getContext(), mmapId);
        if (mmkv != null) {
            mmkv.importFromSharedPreferences(sp);
        }
    }

    /**
     * Double-checked, so MMKV.initialize runs once for this class even when first calls race. The
     * first caller's Context is the one used, and ReLinker loads MMKV's native library.
     */
    private static void init(Context context) {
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

    private static void putBoolValue(Context context, String key, boolean value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    //默认值第一次设置了，第二次默认值变了，只更新最后一次取的默认值和之前默认值一样的那个，这样多余的会被当成之前存过了。
    private static void putDefaultValue(String key, Object value, Object defaultValue) {
        // Example: a read returning 0 with default 0 records 0. A read returning 3 with default 0
        // records nothing, so that 3 is treated as a stored value from then on.
        if (Objects.equals(value, defaultValue)) {
            mDefaultValue.put(key, defaultValue);
        }
    }

    private static void putFloatValue(Context context, String key, float value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    private static void putIntValue(Context context, String key, int value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    private static void putLongValue(Context context, String key, long value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    private static void putOnCache(String key, Object value) {
        mCache.put(key, value);
    }

    private static void putStringValue(Context context, String key, String value, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.encode(key, value);
        }
    }

    /**
     * Values of other types are not written to storage, though putValueCache has already cached
     * them, so they live only in this process's cache.
     */
    private static void putValue(Context context, String key, Object value, String mmapId) {
        if (value instanceof String) {
            putStringValue(context, key, (String) value, mmapId);

        } else if (value instanceof Boolean) {
            putBoolValue(context, key, (Boolean) value, mmapId);

        } else if (value instanceof Integer) {
            putIntValue(context, key, (Integer) value, mmapId);

        } else if (value instanceof Long) {
            putLongValue(context, key, (Long) value, mmapId);

        } else if (value instanceof Float) {
            putFloatValue(context, key, (Float) value, mmapId);
        }
    }

    static void putValueCache(Context context, String key, Object value) {
        putValueCache(context, key, value, DEFAULT_MMAPID);
    }

    /**
     * 删除put时候的默认值,因为已经put真实值了，所以默认值设置取了该key会无效。
     */
    private static void removeDefaultKey(String key) {
        mDefaultValue.removeKey(key);
    }

    /**
     * The key leaves storage and the in-process cache, so the next read gets the default again.
     */
    static void removeForKey(Context context, String key, String mmapId) {
        MMKV mmkv = getMMkv(context, mmapId);
        if (mmkv != null) {
            mmkv.removeValueForKey(key);
        }
        mCache.removeKey(key);
    }

    /**
     * A hit reads storage only when filterValue finds a stale default. After the first read, a
     * value that another process writes to the same MMKV file is therefore not seen here.
     */
    static Object getValueCache(Context context, String key, Object value, String mmapId) {
        Object lastValue;
        if (mCache.containsKey(key)) {
            lastValue = mCache.get(key);
            lastValue = filterValue(context, key, lastValue, value, mmapId);

        } else {
            lastValue = getValue(context, key, value, mmapId);

            //默认值第一次设置了，第二次默认值变了，只更新最后一次取的默认值和之前默认值一样的那个，这样多余的会被当成之前存过了。
            putDefaultValue(key, lastValue, value);
            putOnCache(key, lastValue);
        }

        return lastValue;
    }

    static void putValueCache(Context context, final String key, final Object value, final String mmapId) {
        // The cache is updated first so a getValueCache right after this call sees the new value,
        // even though the MMKV write runs later.
        putOnCache(key, value);
        // The write runs on another thread and finishes after this method returns; until then only
        // this process's cache holds the value.
        MultiThreadHelper.post(() -> putValue(context, key, value, mmapId));

        //删除put时候的默认值,因为已经put真实值了，所以默认值设置取了该key会无效。
        removeDefaultKey(key);
    }

    static void clearAll(Context context) {
        clearAll(context, DEFAULT_MMAPID);
    }

    static void importFromSP(SharedPreferences sp) {
        importFromSP(sp, DEFAULT_MMAPID);
    }

    static void removeForKey(Context context, String key) {
        removeForKey(context, key, DEFAULT_MMAPID);
    }
}
