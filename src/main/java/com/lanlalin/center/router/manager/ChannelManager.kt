package com.lanlalin.center.router.manager

import android.content.Context
import android.os.Bundle
import android.os.Message
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.lanlalin.center.entity.ReceiveTaskReward
import com.lanlalin.center.router.RouteServiceManager
import com.lanlalin.center.router.moduleApi.IGooglePlayPayService
import com.lanlalin.center.router.moduleInfo.pay.PayOrder
import com.lanlalin.center.router.moduleInfo.pay.RechargeBroadcastType
import com.lanlalin.center.utils.DialogUtilsWrap
import com.lanlalin.center.utils.recharge.RechargeResultCallbackManager
import com.lanlalin.center.web.error.ServerOnError
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.common.base.web.kt.ErrorResponse
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.common.utils.AppToastUtils
import com.lanlalin.googlepay.billing.PayApi
import com.lanlalin.messager.MessageMediator
import java.util.Collections

/**
 * Where every billing outcome ends. Paid: the pay server delivers the goods, then the purchase is
 * consumed (a subscription acknowledged). Consumed: the money is refreshed. Failed: the user is
 * told. Each stage goes to RechargeResultCallbackManager (paid 201, delivered 202, consumed 203
 * for the game); failures go to the game with the order's status as the code.
 */
object ChannelManager {

    /** Purchases made for the game, until consumed, so that their later stages reach it too. */
    private val gamePurchases = Collections.synchronizedSet(HashSet<String>())

    private val gson = Gson()

    /** Takes in the purchases found unfinished when billing starts ("token.google.pay"), once. */
    @JvmStatic
    fun init(context: Context) {
        Messenger.getDefault().unregister(this)
        Messenger.getDefault().register(this, "token.google.pay", PayOrder::class.java) {
            onProcessOrders(context, it, false)
        }
    }

    /**
     * fromGame is also true for an order of the purchase the game launched last. The order is
     * sent on the launch's result token when it has one.
     */
    @JvmStatic
    fun onProcessOrders(context: Context, payOrder: PayOrder, fromGame: Boolean) {
        val purchase = payOrder.purchase
        val launch = BillingManager.launch
        val productId = purchase?.products?.firstOrNull() ?: launch?.productId ?: ""
        val forLaunch = launch != null && (purchase == null || launch.isFor(productId))
        val toGame = fromGame || (forLaunch && launch!!.isGame) ||
                (purchase != null && gamePurchases.contains(purchase.purchaseToken))
        when (payOrder.status) {
            1 -> if (purchase != null) onPaid(context, payOrder, purchase, productId, toGame)
            4 -> onConsumed(context, purchase, productId, toGame)
            else -> onFailed(context, payOrder, productId, toGame)
        }
        if (forLaunch) {
            launch!!.resultToken?.let { Messenger.getDefault().send(payOrder, it) }
        }
    }

    private fun payService(): IGooglePlayPayService? =
        RouteServiceManager.provide(RouteServiceManager.GOOGLE_PAY_SERVICE)

    /**
     * The server delivers each purchase once, so a purchase delivered again (owned, or found at
     * start-up) only repeats the answer. Until the delivery succeeds the purchase stays
     * unconsumed and comes back at the next start.
     */
    private fun onPaid(context: Context, payOrder: PayOrder, purchase: Purchase, productId: String, toGame: Boolean) {
        if (toGame) {
            gamePurchases.add(purchase.purchaseToken)
        }
        RechargeResultCallbackManager.onPaySuccess(productId, toGame)
        TrackerManager.payTracker(productId)
        PayApi.verifyPurchase(context, purchase, payOrder.extras, object : OnResponseListener<ReceiveTaskReward> {
            override fun onSuccess(result: ReceiveTaskReward?) {
                RechargeResultCallbackManager.onRechargeSuccess(productId, result, toGame)
                val service = payService() ?: return
                if (purchase.isAutoRenewing) {
                    service.acknowledgePurchase(purchase, true, payOrder.extras)
                } else {
                    service.consumeAsync(purchase, true)
                }
            }

            override fun onError(code: Int, message: String?) {
                AppToastUtils.showShortNegativeTipToast(context, message ?: "")
            }

            override fun onServerError(code: Int) {
                ServerOnError.showOnServerError(context, code)
            }
        })
    }

    private fun onConsumed(context: Context, purchase: Purchase?, productId: String, toGame: Boolean) {
        purchase?.let { gamePurchases.remove(it.purchaseToken) }
        RechargeResultCallbackManager.onConsumeSuccess(productId, toGame)
        BillingManager.updateUserMoney(BillingManager.clientActivity() ?: context)
    }

    private fun onFailed(context: Context, payOrder: PayOrder, productId: String, toGame: Boolean) {
        DialogUtilsWrap.newsInstant().hideLoadingDialog()
        AppToastUtils.showShortNegativeTipToast(context, payOrder.extras ?: "")
        if (toGame) {
            val message = Message.obtain()
            val bundle = Bundle()
            bundle.putString("ProductId", productId)
            bundle.putString("RechargeParams", gson.toJson(ErrorResponse(payOrder.status, payOrder.extras ?: "")))
            message.data = bundle
            MessageMediator.sendMsg1(RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, message)
        }
    }
}
