package com.lanlalin.center.router.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.lanlalin.center.router.RouteServiceManager
import com.lanlalin.center.router.moduleApi.IGooglePlayPayService
import java.lang.ref.WeakReference

/**
 * The app's way into the Google Play pay service found through the router: the billing client's
 * start, the purchase launches and the money refresh.
 */
object BillingManager {

    /** A purchase launched by the app: what ChannelManager needs to route its outcome. */
    class Launch(val productId: String, val isGame: Boolean, val resultToken: String?) {
        /** Game product ids may carry a prefix before the Play product id. */
        fun isFor(productId: String): Boolean = productId.isNotEmpty() && this.productId.endsWith(productId)
    }

    /** The purchase launched last; null until one is. */
    @Volatile
    @JvmStatic
    var launch: Launch? = null
        private set

    private var clientActivity = WeakReference<Activity>(null)

    private fun payService(): IGooglePlayPayService? =
        RouteServiceManager.provide(RouteServiceManager.GOOGLE_PAY_SERVICE)

    /**
     * The billing client is built in the background, so it is started with the app's first
     * activity, well before any purchase; its connection delivers the purchases left unfinished.
     * It is started again only once that activity is gone.
     */
    @JvmStatic
    fun init(application: Application) {
        clientActivity = WeakReference(null)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (clientActivity.get() == null) {
                    clientActivity = WeakReference(activity)
                    payService()?.initClient(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** The activity the billing client was started with, while it lives. */
    @JvmStatic
    fun clientActivity(): Activity? = clientActivity.get()

    /**
     * Starts a Google Play purchase of productId on the activity. params are the app's order
     * parameters ("userId=..&engineVersion=.."); gameParams, when given, are the game's own, which
     * then make the order. The outcome reaches ChannelManager, which also sends it on resultToken
     * when one is given.
     */
    @JvmStatic
    fun startPay(activity: Activity, productId: String?, resultToken: String?, params: String?, gameParams: String?, isGame: Boolean) {
        val service = payService() ?: return
        launch = Launch(productId ?: "", isGame, resultToken)
        service.startPay(activity, productId, null, params, gameParams ?: params, isGame)
    }

    @JvmStatic
    fun updateUserMoney(context: Context) {
        payService()?.updateUserMoney(context, false, null)
    }
}
