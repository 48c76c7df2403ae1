/*
 * Reports game resource download analytics. Every event goes through onEvent, which builds a
 * parameter map with res_type derived from the caller's type. An optional block then adds fields,
 * and the map is sent through ReportDataAdapter with the application context.
 */
package com.lanlalin.center.utils

import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.interfaces.ReportDataAdapter

object DownloadEvent {
    const val RETRY_DOWNLOAD_GAME_RES = "retry_download_game_res"
    const val DOWNLOAD_GAME_RES_START = "download_game_res_start"
    const val DOWNLOAD_GAME_RES_DONE = "download_game_res_done"
    const val DOWNLOAD_GAME_RES_PROGRESS = "download_game_res_progress"
    const val DOWNLOAD_GAME_RES_ERROR = "download_game_res_error"

    @JvmStatic
    @JvmOverloads
    fun onEvent(
        event: String,
        type: Int,
        block: ((MutableMap<String, Any>) -> Unit)? = null
    ) {
        val map = mutableMapOf<String, Any>()
        map["res_type"] = getResType(type)
        // The block runs after res_type is set, so it can overwrite it.
        block?.invoke(map)
        ReportDataAdapter.onEvent(BaseApplication.getApp(), event, map)
    }

    /**
     * Reverses codes 1 to 4 and keeps 5: type 2 reports res_type 3, and any other type reports 0.
     */
    private fun getResType(type: Int) = when (type) {
        1 -> 4
        2 -> 3
        3 -> 2
        4 -> 1
        5 -> 5
        else -> 0
    }


    @JvmStatic
    fun reportRetryDownloadEvent(type: Int) {
        onEvent(RETRY_DOWNLOAD_GAME_RES, type)
    }

    @JvmStatic
    fun reportDownloadStartEvent(type: Int, waitTime: Long) {
        onEvent(DOWNLOAD_GAME_RES_START, type) {
            // Integer division turns milliseconds into whole seconds, so 2500 becomes 2.
            it["wait_time"] = waitTime / 1000
        }
    }

    @JvmStatic
    fun reportDownloadDoneEvent(type: Int, waitTime: Long) {
        onEvent(DOWNLOAD_GAME_RES_DONE, type) {
            it["wait_time"] = waitTime / 1000
        }
    }

    @JvmStatic
    fun reportDownloadProgressEvent(type: Int, progress: Int, speed: Int) {
        onEvent(DOWNLOAD_GAME_RES_PROGRESS, type) {
            it["progress"] = progress
            it["speed"] = speed
        }
    }

    @JvmStatic
    fun reportDownloadErrorEvent(type: Int, progress: Int, speed: Int, msg: String) {
        onEvent(DOWNLOAD_GAME_RES_ERROR, type) {
            it["progress"] = progress
            it["speed"] = speed
            // Error events carry the same progress and speed fields, plus the message.
            it["error_msg"] = msg
        }
    }
}
