// Stand-in for Tencent MMKV (its native library cannot load on this JVM): a key-value store per mmap id, kept in a file.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

/**
 * Each store is a properties file named after its id under the root directory. Every write goes to
 * the file at once and every read reads it, so stores opened under the same id (in this process or
 * another) see one another's values.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static File rootDir;

    private final File file;

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private MMKV(File file) {
        this.file = file;
    }

    /**
     * The store's data lives in Java here, so the native library that the loader would load is
     * not needed and the loader is not called. The first root set stays for the process.
     */
    public static synchronized String initialize(Context context, LibLoader loader) {
        if (rootDir == null) {
            rootDir = new File(context.getFilesDir(), "mmkv");
        }
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV mmkvWithID(String mmapId, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(new File(rootDir, mmapId));
    }

    public static void disableProcessModeChecker() {
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = read().getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = read().getProperty(key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        String value = read().getProperty(key);
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key, float defaultValue) {
        String value = read().getProperty(key);
        try {
            return value == null ? defaultValue : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        return read().getProperty(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    /** A null value removes the key, as MMKV does. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public void clearAll() {
        synchronized (MMKV.class) {
            write(new Properties());
        }
    }

    /** Copies every boolean, number and string of the preferences; other types are skipped. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        int count = 0;
        synchronized (MMKV.class) {
            Properties properties = read();
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Boolean || value instanceof Number || value instanceof String) {
                    properties.setProperty(entry.getKey(), String.valueOf(value));
                    count++;
                }
            }
            write(properties);
        }
        return count;
    }

    private boolean put(String key, String value) {
        synchronized (MMKV.class) {
            Properties properties = read();
            if (value == null) {
                properties.remove(key);
            } else {
                properties.setProperty(key, value);
            }
            return write(properties);
        }
    }

    private Properties read() {
        Properties properties = new Properties();
        synchronized (MMKV.class) {
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    properties.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;
    }

    /** Writes a temporary file and renames it over the store, so a reader never sees half a file. */
    private boolean write(Properties properties) {
        File dir = file.getParentFile();
        File temp = new File(dir, file.getName() + ".tmp");
        try {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(temp)) {
                properties.store(out, null);
            }
            return temp.renameTo(file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
