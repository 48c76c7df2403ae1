package com.lanlalin.center.utils.recharge

import com.lanlalin.center.entity.ReceiveTaskReward

/**
 * Receives the results of recharge stages for products that isRechargeProduct accepts;
 * sendBroadcast selects whether implementations also broadcast the result.
 */
interface RechargeResultCallback {

    fun onRechargeSuccess(productId: String, reward: ReceiveTaskReward?, sendBroadcast: Boolean)

    fun isRechargeProduct(productId: String): Boolean

    fun onPaySuccess(productId: String, sendBroadcast: Boolean)

    fun onConsumeSuccess(productId: String, sendBroadcast: Boolean)

}
