package com.lanlalin.center.router

import android.app.Application
import android.content.Context
import com.lanlalin.center.router.manager.BillingManager
import com.lanlalin.center.router.manager.ChannelManager
import com.lanlalin.center.router.manager.TrackerManager
import com.lanlalin.center.router.manager.ZendeskManager
import com.lanlalin.googlepay.billing.BasePayService
import com.lanlalin.googlepay.service.BaseRechargeService
import com.lanlalin.tracker.TrackerService
import com.lanlalin.zendesk.ZendeskService
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out the module services by path. Each path holds one instance, so every caller shares the
 * same service and its state (e.g. the billing client).
 */
object RouteServiceManager {
    const val GOOGLE_PAY_SERVICE = "/googlepay/service"
    const val RECHARGE_SERVICE = "/recharge/service"
    const val TRACKER_SERVICE = "/tracker/service"
    const val ZENDESK_SERVICE = "/zendesk/service"

    private val services = ConcurrentHashMap<String, Any>()

    /** Null while nothing is registered under the path. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> provide(path: String): T? = services[path] as T?

    @JvmStatic
    fun register(path: String, service: Any) {
        services[path] = service
    }

    /**
     * Runs once at app start: registers the services, then lets the managers that use them load
     * them, and starts the order processing.
     */
    @JvmStatic
    fun init(context: Context) {
        register(GOOGLE_PAY_SERVICE, BasePayService().also { it.init(context) })
        register(RECHARGE_SERVICE, BaseRechargeService().also { it.init(context) })
        register(TRACKER_SERVICE, TrackerService())
        register(ZENDESK_SERVICE, ZendeskService())
        TrackerManager.load()
        TrackerManager.initTracker(context)
        ZendeskManager.load()
        BillingManager.init(context.applicationContext as Application)
        ChannelManager.init(context)
    }
}
