/*
 * Wraps android.util.Log so a tag is given once and reused; tag builds a new Logger on each call,
 * and its d and e methods log at debug and error level.
 */
package com.lanlalin.common.utils;

import android.util.Log;

/**
 * Tagged logging: SandboxLogUtils.tag("Billing").d("...").
 */
public final class SandboxLogUtils {

    private SandboxLogUtils() {
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static final class Logger {
        private final String tag;

        private Logger(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            Log.d(tag, message);
        }

        public void e(String message) {
            Log.e(tag, message);
        }
    }
}
