package com.tradplus.ads

import android.app.Activity
import com.lanlalin.center.utils.ActivityCenterRedPointManager

/** The red points the game asks the app to bring up to date. */
class RedPointRefresher {
    /** Asks the server for the activity centre's red points. */
    fun loadActivityCenterList(activity: Activity) = ActivityCenterRedPointManager.getActivityCenterList(activity)

    /** Has every page that shows a red point take it again. */
    fun resetRedPoints(activity: Activity) = ActivityCenterRedPointManager.resetRedPointInfo()
}
