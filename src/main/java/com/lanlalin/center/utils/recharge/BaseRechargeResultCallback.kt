/*
 * Turns each recharge stage (pay, server delivery, consume) into up to three notifications, sent
 * in this order: a Messenger message on a configured key, an optional MessageMediator broadcast,
 * and an optional caller lambda. The broadcast always goes to the same billing result type. Its
 * bundle holds the product id and a JSON ErrorResponse whose code marks the stage: 201 for pay,
 * 202 for delivery, 203 for consume. isRechargeProduct passes straight to the predicate given at
 * construction.
 */
package com.lanlalin.center.utils.recharge

import android.os.Bundle
import android.os.Message
import com.google.gson.Gson
import com.lanlalin.center.entity.ReceiveTaskReward
import com.lanlalin.center.router.moduleInfo.pay.RechargeBroadcastType
import com.lanlalin.common.base.web.kt.ErrorResponse
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.messager.MessageMediator

/**
 * JvmOverloads gives Java callers constructors that omit the trailing defaulted arguments.
 */
open class BaseRechargeResultCallback @JvmOverloads constructor(
    val predicate: (productId: String) -> Boolean,
    val rechargeSuccessMsg: String,
    val consumeSuccessMsg: String,
    val paySuccessMsg: String = "token.update.recharge.gift.status",
    val paySuccessCallback: ((productId: String) -> Unit)? = null,
    val rechargeSuccessCallback: ((productId: String) -> Unit)? = null,
    val consumeSuccessCallback: ((productId: String) -> Unit)? = null
) : RechargeResultCallback {

    /**
     * Used only to serialize the ErrorResponse status into the broadcast bundle.
     */
    val gson: Gson = Gson()

    override fun isRechargeProduct(productId: String) = predicate(productId)

    override fun onConsumeSuccess(productId: String, sendBroadcast: Boolean) {
        // An empty key turns off the Messenger send for consume; the broadcast and the lambda
        // still run.
        if (consumeSuccessMsg.isNotEmpty()){
            Messenger.getDefault().send<Any>(productId, consumeSuccessMsg)
        }
        if (sendBroadcast) {
            // Each handler builds the same bundle keys, so receivers read ProductId and
            // RechargeParams and tell the stages apart by the code inside the JSON.
            val message = Message.obtain()
            val bundle = Bundle()
            bundle.putString("ProductId", productId)
            bundle.putString(
                "RechargeParams",
                gson.toJson(ErrorResponse(203, "google consume success"))
            )
            message.data = bundle
            MessageMediator.sendMsg1(RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, message)
        }
        consumeSuccessCallback?.invoke(productId)
    }

    override fun onPaySuccess(productId: String, sendBroadcast: Boolean) {
        // Both branches send productId on the value of paySuccessMsg. So unlike the other
        // handlers, pay success always posts a Messenger message, even when the key is empty.
        if (paySuccessMsg != "token.update.recharge.gift.status") {
            Messenger.getDefault().send<Any>(productId, paySuccessMsg)
        } else {
            Messenger.getDefault().send<Any>(productId, "token.update.recharge.gift.status")
        }
        if (sendBroadcast) {
            val message = Message.obtain()
            val bundle = Bundle()
            bundle.putString("ProductId", productId)
            bundle.putString(
                "RechargeParams",
                gson.toJson(ErrorResponse(201, "google or xsolla pay success"))
            )
            message.data = bundle
            MessageMediator.sendMsg1(RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, message)
        }
        paySuccessCallback?.invoke(productId)
    }

    override fun onRechargeSuccess(productId: String, reward: ReceiveTaskReward?, sendBroadcast: Boolean) {
        if (rechargeSuccessMsg.isNotEmpty()){
            // Posts the reward object, which may be null, rather than the product id sent by the
            // other two handlers.
            Messenger.getDefault().send<Any>(reward, rechargeSuccessMsg)
        }
        if (sendBroadcast) {
            val message = Message.obtain()
            val bundle = Bundle()
            bundle.putString("ProductId", productId)
            bundle.putString(
                "RechargeParams",
                gson.toJson(ErrorResponse(202, "service delivery success"))
            )
            message.data = bundle
            MessageMediator.sendMsg1(RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, message)
        }
        rechargeSuccessCallback?.invoke(productId)
    }
}
