package com.lanlalin.center.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs an action on the main thread after a delay, for callers that have no lifecycle to bind it to.
 */
object DelayExecutor {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun doDelay(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMillis)
    }
}
