/*
 * Holds a routed tracker service and forwards payment and init calls to it.
 */
package com.lanlalin.center.router.manager

import android.content.Context
import com.lanlalin.center.router.RouteServiceManager
import com.lanlalin.center.router.moduleApi.ITrackerService

object TrackerManager {

    private var trackerService: ITrackerService? = null
    /**
     * Call this before the other methods; while the field is null they do nothing.
     */
    fun load() {
        trackerService = RouteServiceManager.provide<ITrackerService>("/tracker/service")
    }

    fun payTracker(name: String) {
        trackerService?.payTracker(name)
    }

    fun initTracker(applicationContext: Context) {
        trackerService?.initTracker(applicationContext)
    }

}
