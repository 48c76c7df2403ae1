package com.lanlalin.center.router.moduleApi

import android.content.Context

/**
 * The attribution tracker, found by TrackerManager under "/tracker/service".
 */
interface ITrackerService {

    fun initTracker(context: Context)

    fun payTracker(name: String)
}
