/*
 * Keeps one process-wide list of recharge handlers and fans in-app payment events out to them.
 * Handlers come in through addRechargeResultCallback or the preset batch in
 * registerRechargeResultCallback. The onPaySuccess, onConsumeSuccess and onRechargeSuccess methods
 * each walk the list in registration order, ask every handler whether it claims the product id,
 * and forward the event only to those that do. isRechargeProduct asks the same question without
 * dispatching. The list is the only shared state, so a handler sees only events raised after it
 * was added.
 */
package com.lanlalin.center.utils.recharge

import com.lanlalin.center.entity.ReceiveTaskReward
import com.lanlalin.center.router.manager.PayGoodIdUtils
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.common.utils.SandboxLogUtils

object RechargeResultCallbackManager {

    /**
     * 注册的回调集合.
     */
    private val rechargeResultCallbackList = mutableListOf<RechargeResultCallback>()

    /**
     * 新增充值回调.
     */
    @JvmStatic
    fun addRechargeResultCallback(rechargeResultCallback: RechargeResultCallback) {
        log("addRechargeResultCallback:${rechargeResultCallback}")
        // Nothing is checked for duplicates, so adding the same handler twice makes it receive
        // each matching event twice.
        rechargeResultCallbackList.add(rechargeResultCallback)
    }

    /**
     * 是否是被注册的充值商品
     *
     * @param productId 商品id
     */
    @JvmStatic
    fun isRechargeProduct(productId: String): Boolean {
        log("isRechargeProduct:${productId}")
        // Returns true as soon as one handler claims the id, and false when the list is empty or
        // no handler matches.
        return rechargeResultCallbackList.any {
            it.isRechargeProduct(productId)
        }
    }


    private fun log(msg: String) {
        SandboxLogUtils
            .tag("RechargeResultCallbackManager")
            .d(msg)
    }


    /**
     * 在应用内支付购买商品消耗成功了.
     */
    @JvmStatic
    fun onConsumeSuccess(productId: String, fromChallengeModeGoods: Boolean) {
        log("onConsumeSuccess:${productId}")
        // Every matching handler is called, not just the first, and an id no handler claims is
        // only logged. A handler must not add or remove handlers while it is being called here,
        // because changing the list during forEach makes the iteration throw.
        rechargeResultCallbackList.forEach {
            if (it.isRechargeProduct(productId)) {
                it.onConsumeSuccess(productId, fromChallengeModeGoods)
            }
        }
    }

    /**
     * 在应用内支付购买商品支付成功了.
     */
    @JvmStatic
    fun onPaySuccess(productId: String, fromChallengeModeGoods: Boolean) {
        log("onPaySuccess:${productId}")
        rechargeResultCallbackList.forEach {
            if (it.isRechargeProduct(productId)) {
                it.onPaySuccess(productId, fromChallengeModeGoods)
            }
        }
    }

    /**
     * 在应用内支付购买商品，充值成功.
     */
    @JvmStatic
    fun onRechargeSuccess(
        productId: String,
        receiveTaskReward: ReceiveTaskReward?,
        fromChallengeModeGoods: Boolean
    ) {
        log("onRechargeSuccess:${productId}")
        rechargeResultCallbackList.forEach {
            if (it.isRechargeProduct(productId)) {
                it.onRechargeSuccess(productId, receiveTaskReward, fromChallengeModeGoods)
            }
        }
    }

    /**
     * 取消注册.
     */
    @JvmStatic
    fun removeRechargeResultCallback(rechargeResultCallback: RechargeResultCallback) {
        // Removes only the first equal entry, so a handler added twice stays registered once after
        // one call.
        rechargeResultCallbackList.remove(rechargeResultCallback)
    }


    /**
     * 注册各种充值成功的回调.
     */
    fun registerRechargeResultCallback() {

        // Calling this method again appends a second set of seven handlers, after which each
        // matching event is delivered twice.
        addRechargeResultCallback(
            BaseRechargeResultCallback(
                { PayGoodIdUtils.isDiamond(it) },
                "token.app.recharge.success",
                "recharge.finish",
                "token.update.recharge.gift.status",
                null,
                { },
                null
            )
        )

        // Uses the same three keys as the diamond entry, but with the first two in swapped order.
        addRechargeResultCallback(
            BaseRechargeResultCallback(
                { PayGoodIdUtils.isCube(it) },
                "recharge.finish",
                "token.app.recharge.success",
                "token.update.recharge.gift.status",
                null,
                { },
                null
            )
        )

        addRechargeResultCallback(
            BaseRechargeResultCallback(
                { PayGoodIdUtils.isPlatformGiftRechargeProduct(it) },
                "token.open.reward.dialog.in.recharge.gift",
                "token.update.recharge.gift.info",
                "token.update.recharge.gift.status",
                null,
                {
                    // Forwards its argument through the default Messenger under the gift-status
                    // key. The other presets pass an empty block here.
                    Messenger.getDefault()
                        .send(it, "token.update.recharge.gift.status")
                },
                null
            )
        )

        addRechargeResultCallback(
            BaseRechargeResultCallback(
                { PayGoodIdUtils.isPlatformVipGiftRechargeProduct(it) },
                "token.open.reward.dialog.in.recharge.vip.gift",
                "token.update.recharge.vip.gift.info",
                "token.update.recharge.gift.status",
                null,
                { },
                null
            )
        )
        // This entry and the next pass identical keys and differ only in the PayGoodIdUtils test
        // that picks their products.
        addRechargeResultCallback(
            BaseRechargeResultCallback(
                { PayGoodIdUtils.isGameGrowthFundProduct(it) },
                "token.update.recharge.gift.status",
                "token.update.growth.fund.info",
                "token.update.recharge.gift.status",
                null,
                { },
                null
            )
        )

        addRechargeResultCallback(
            BaseRechargeResultCallback(
                { PayGoodIdUtils.isGrowthFundProduct(it) },
                "token.update.recharge.gift.status",
                "token.update.growth.fund.info",
                "token.update.recharge.gift.status",
                null,
                { },
                null
            )
        )

        // Last preset; like every entry above, its third key is the shared gift-status key.
        addRechargeResultCallback(
            BaseRechargeResultCallback(
                { PayGoodIdUtils.isWorldCupGift(it) },
                "token.open.reward.dialog.in.buy.up",
                "token.refresh.add.up.info",
                "token.update.recharge.gift.status",
                null,
                { },
                null
            )
        )

    }
}
