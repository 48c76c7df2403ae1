package com.lanlalin.common.utils

import rx.functions.Action0

/*
Use to run the function
    Example
    SafeUtils.INSTANCE.runOnSafe(new Action0() {
        public void call() {
            Debug.StartMethodTracing("ex");
        }
    });
 */
object SafeUtils {
    /**
     * Catches every Throwable, including Errors, and only prints its stack trace, so callers never
     * see the failure.
     */
    fun runOnSafe(cmd: Action0) {
        try {
            cmd.call()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
