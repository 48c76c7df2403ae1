package com.lanlalin.center.worker

import com.android.billingclient.api.Purchase
import com.lanlalin.center.router.RouteServiceManager
import com.lanlalin.center.router.moduleApi.IGooglePlayPayService
import com.lanlalin.messager.utils.MultiThreadHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * Background retries of a failed consume. Each failure of a purchase waits twice as long as the
 * one before (1 s, 2 s, 4 s, ...); after MAX_ATTEMPTS the purchase is left to the next start-up,
 * which finds it unfinished and delivers it again.
 */
object BillingJobFactory {
    private const val MAX_ATTEMPTS = 5
    private const val FIRST_DELAY_MS = 1000L

    private val attempts = ConcurrentHashMap<String, Int>()

    fun enqueueConsumeJob(purchase: Purchase, paySatusOk: Boolean) {
        val attempt = attempts.merge(purchase.purchaseToken, 1, Int::plus)!!
        if (attempt > MAX_ATTEMPTS) {
            attempts.remove(purchase.purchaseToken)
            return
        }
        MultiThreadHelper.postDelay({
            MultiThreadHelper.postOnMainThread {
                RouteServiceManager.provide<IGooglePlayPayService>(RouteServiceManager.GOOGLE_PAY_SERVICE)
                    ?.retryConsumeOnFailure(purchase, paySatusOk) { code ->
                        if (code == 0) attempts.remove(purchase.purchaseToken)
                    }
            }
        }, FIRST_DELAY_MS shl (attempt - 1))
    }
}
