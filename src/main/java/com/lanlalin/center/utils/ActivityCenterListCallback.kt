package com.lanlalin.center.utils

import android.content.Context
import com.lanlalin.center.entity.ActivityRedPoint
import com.lanlalin.common.base.web.OnResponseListener

/**
 * Puts the server's red points into ActivityCenterRedPointManager: each event's count under its
 * id, and one more point under id + END_SIGN_NOTICE for an event the user has not seen yet. A
 * failed request keeps the points already shown.
 */
class ActivityCenterListCallback(context: Context) : OnResponseListener<MutableList<ActivityRedPoint>> {

    override fun onSuccess(result: MutableList<ActivityRedPoint>?) {
        val redPointNum = ActivityCenterRedPointManager.redPointNum
        redPointNum.clear()
        result?.forEach { event ->
            redPointNum[event.eventId] = event.num
            if (ActivityCenterRedPointManager.isFirstTimeShow(event.eventId)) {
                redPointNum[event.eventId + ActivityCenterRedPointManager.END_SIGN_NOTICE] = 1
            }
        }
        ActivityCenterRedPointManager.showRedPoint.set(ActivityCenterRedPointManager.allEventRedPointNum > 0)
    }

    override fun onError(code: Int, message: String?) {
    }

    override fun onServerError(code: Int) {
    }
}
