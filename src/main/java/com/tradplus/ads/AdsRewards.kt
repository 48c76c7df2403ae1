package com.tradplus.ads

import android.app.Activity
import android.app.AlertDialog
import android.os.Message
import com.lanlalin.blockmango.config.GameBroadcastType
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.entity.RechargeEntity
import com.lanlalin.center.router.manager.AdsManager
import com.lanlalin.center.web.ApiClient
import com.lanlalin.center.web.PayServer
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.indiegame.buildandshoot.R
import com.lanlalin.indiegame.web.IUserApi
import com.lanlalin.messager.MessageMediator
import hu.akarnokd.rxjava.interop.RxJavaInterop

/**
 * The rewards of the ads watched to the end, and the diamond-ad offer.
 */
class AdsRewards {
    /** App page 7: offers an ad for diamonds (rewarded by rewardDiamonds). */
    fun offerDiamondAds(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.ads_diamond_offer)
            .setPositiveButton(android.R.string.ok) { _, _ -> AdsManager.showRewardAds("ads.position.diamond") }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The game's result panel ad: the game doubles the result. */
    fun rewardResultPanel(activity: Activity) = tellGame()

    /** The add-time and remaining-time dialogs' ad: the game adds play time. */
    fun rewardGameTime(activity: Activity) = tellGame()

    /** The diamond ad: the server adds the daily task's diamonds, then the money shown is refreshed. */
    fun rewardDiamonds(activity: Activity) {
        val account = AccountCenter.newInstance()
        val userId = account.userId.get() ?: return
        val reward = ApiClient.create(IUserApi::class.java).newSignIn(userId, userId, account.token.get())
        PayServer.call(RxJavaInterop.toV2Observable(reward), object : OnResponseListener<RechargeEntity> {
            override fun onSuccess(result: RechargeEntity?) {
                account.diamonds.set(result!!.diamonds)
                AccountCenter.putAccountInfo()
                Messenger.getDefault().sendNoMsg("token.refresh.money")
            }

            override fun onError(code: Int, message: String?) {
            }

            override fun onServerError(code: Int) {
            }
        })
    }

    /** The ad the game asked for was watched to the end; the game gives its reward. */
    private fun tellGame() {
        val msg = Message.obtain()
        msg.data.putString("game.ads.placement", AdsManager.getAdsInfo().placement)
        MessageMediator.sendMsg1(GameBroadcastType.BROADCAST_GAME_SHOW_AD_SUCCESS, msg)
    }
}
