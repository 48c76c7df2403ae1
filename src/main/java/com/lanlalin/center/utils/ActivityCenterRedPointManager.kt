/*
 * Tracks activity center red points: per-event counts sit in an observable map and are summed on
 * each read, and per-user first-time flags are stored through InProcessSharedUtils. A refresh
 * starts either with a HomeApi red-point request or a Messenger token broadcast.
 */
package com.lanlalin.center.utils

import android.content.Context
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableField
import androidx.databinding.ObservableMap
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.web.HomeApi
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.common.utils.InProcessSharedUtils

object ActivityCenterRedPointManager {

    const val END_SIGN_NOTICE = ".notice"
    private const val KEY_IS_SHOW_FIRST_TIME = ".first.time."
    var redPointNum: ObservableMap<String, Int> = ObservableArrayMap<String, Int>()
    val showRedPoint = ObservableField(false)

    /**
     * Keys join user ID, ".first.time." and event ID, e.g. user 42 and event "e1" give
     * "42.first.time.e1"; calling without isShow marks the event as already shown.
     */
    fun setFirstTimeShow(eventId: String, isShow: Boolean = false) {
        InProcessSharedUtils.putBoolean(
            BaseApplication.getContext(),
            AccountCenter.newInstance().userId.get().toString() + KEY_IS_SHOW_FIRST_TIME + eventId,
            isShow
        )
    }

    fun getActivityCenterList(context: Context) {
        HomeApi.getRedPoint(context, ActivityCenterListCallback(context))
    }

    /**
     * Each stored count must be non-null because it is unwrapped with !!; an empty map gives 0.
     */
    val allEventRedPointNum: Int get() {
        var result = 0
        for (key in redPointNum.keys) {
            result += (redPointNum[key])!!
        }
        return result
    }

    fun isFirstTimeShow(eventId: String): Boolean {
        // A key that was never set reads as true, so a new event counts as first-time.
        return InProcessSharedUtils.getBoolean(
            BaseApplication.getContext(),
            AccountCenter.newInstance().userId.get().toString() + KEY_IS_SHOW_FIRST_TIME + eventId, true
        )
    }

    fun resetRedPointInfo() {
        Messenger.getDefault()
            .sendNoMsg("token.refresh.activity.center.red.point")
    }
}
