/*
 * Classifies payment product IDs by substring: each check returns true when the ID contains a
 * fixed marker, so one ID can pass several checks at once. Only isRechargeProduct combines checks,
 * joining the game marker test with a lookup handed to RechargeResultCallbackManager. An empty ID
 * contains none of the markers, so every substring check returns false for it.
 */
package com.lanlalin.center.router.manager

import com.lanlalin.center.utils.recharge.RechargeResultCallbackManager

object PayGoodIdUtils {
    fun isRechargeProduct(productId: String): Boolean {
        // The platform lookup runs first; the game substring test runs only when that lookup
        // returns false.
        return isPlatformRechargeProduct(productId) || isGameRechargeProduct(productId)
    }

    fun isComebackProduct(productId: String): Boolean {
        return productId.contains("comeback.weekly")
    }

    fun isMonthCard(productId: String): Boolean {
        return productId.contains("monthcard")
    }

    fun isWorldCupGift(productId: String): Boolean {
        return productId.contains("worldcupgift")
    }

    /**
     * Gift recharge
     */
    fun isPlatformGiftRechargeProduct(productId: String): Boolean {
        return productId.contains("dailygift") || productId.contains("weeklygift") || productId.contains("monthlygift")
    }

    fun isLimitVoucherRechargeProduct(productId: String): Boolean {
        return productId.contains("coupon")
    }

    fun isGameRechargeProduct(productId: String): Boolean {
        // Also true for game growth funds, since "growthfund.game" contains "game".
        return productId.contains("game")
    }

    /**
     * Limited gift recharge
     */
    fun isLimitGiftRechargeProduct(productId: String): Boolean {
        return productId.contains("limitgiftbag")
    }

    /**
     * GrowthFundProduct
     */
    fun isGrowthFundProduct(productId: String): Boolean {
        // "limitgrowthfund.gcube" contains this marker, so limited growth fund IDs also pass here;
        // test isLimitedGrowthFundProduct first when the two must be told apart.
        return productId.contains("growthfund.gcube")
    }

    /**
     * LimitedGrowthFundProduct
     */
    fun isLimitedGrowthFundProduct(productId: String): Boolean {
        return productId.contains("limitgrowthfund.gcube")
    }

    /**
     * GameGrowthFundProduct
     */
    fun isGameGrowthFundProduct(productId: String): Boolean {
        return productId.contains("growthfund.game")
    }

    /**
     * Pass card product
     */
    fun isPassCardProduct(productId: String): Boolean {
        return productId.contains("pass.card")
    }

    fun isChristmasProduct(productId: String): Boolean {
        return productId.contains("christmas.rebate")
    }

    fun isCube(productId: String): Boolean {
        // Matches any ID containing "cube", including "doublecube" and "growthfund.gcube" ones.
        return productId.contains("cube")
    }

    fun isDoubleCubeRechargeProduct(productId: String): Boolean {
        // Two unrelated markers both count as double cube; either one is enough.
        return productId.contains("doublecube") || productId.contains("limit.gcubepack")
    }

    fun isVoucher(productId: String): Boolean {
        return productId.contains("voucher")
    }

    fun isDiamond(productId: String): Boolean {
        return productId.contains("diamond")
    }

    /**
     * VIP
     */
    fun isPlatformVipGiftRechargeProduct(productId: String): Boolean {
        return productId.contains("lifetimepack")
    }

    fun isPuzzleProduct(productId: String): Boolean {
        return productId.contains("puzzle")
    }

    fun isPlatformRechargeProduct(productId: String): Boolean {
        return RechargeResultCallbackManager.isRechargeProduct(productId)
    }
}
