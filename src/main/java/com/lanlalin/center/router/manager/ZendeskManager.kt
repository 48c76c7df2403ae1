/*
 * Looks up a routed Zendesk service and forwards unique-code requests to it.
 */
package com.lanlalin.center.router.manager

import android.content.Context
import com.lanlalin.center.router.RouteServiceManager
import com.lanlalin.center.router.moduleApi.IZendeskService

object ZendeskManager {

    private var iZendeskService: IZendeskService? = null
    fun load() {
        iZendeskService = RouteServiceManager.provide<IZendeskService>("/zendesk/service")
    }

    /**
     * Does nothing until load has stored a non-null service.
     */
    fun getZendeskUniqueCode(context: Context) {
        iZendeskService?.getZendeskUniqueCode(context)
    }

}
