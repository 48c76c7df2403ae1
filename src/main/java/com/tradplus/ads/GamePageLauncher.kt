package com.tradplus.ads

import android.app.Activity
import com.lanlalin.center.router.RouteServiceManager
import com.lanlalin.center.router.manager.BillingManager
import com.lanlalin.center.router.moduleApi.IRechargeService
import com.lanlalin.center.utils.IntentUtils

/**
 * Opens the app's pages that the game asks for, and starts the game's purchases whose outcome also
 * goes out on the Messenger under a token.
 */
object GamePageLauncher {
    /** App page 6: the password setting that keeps the account. */
    @JvmStatic
    fun openPasswordSetting(activity: Activity) = IntentUtils.startPasswordSettingDialog(activity, true)

    /** App page 2: the recharge page. */
    @JvmStatic
    fun openRecharge(activity: Activity) {
        RouteServiceManager.provide<IRechargeService>(RouteServiceManager.RECHARGE_SERVICE)
            ?.openRecharge(activity, true, null)
    }

    @JvmStatic
    fun startPay(activity: Activity, productId: String?, token: String, params: String, isGame: Boolean) =
        BillingManager.startPay(activity, productId, token, params, null, isGame)

    /** The game's own params, apart from the app's, make the order. */
    @JvmStatic
    fun startPay(activity: Activity, productId: String?, token: String, params: String, gameParams: String, isGame: Boolean) =
        BillingManager.startPay(activity, productId, token, params, gameParams, isGame)
}
