package com.lanlalin.center.router.moduleApi

import android.content.Context

/**
 * The customer-support service, found by ZendeskManager under "/zendesk/service".
 */
interface IZendeskService {

    /** Fetches the user's unique support code and keeps it for the support pages. */
    fun getZendeskUniqueCode(context: Context)
}
