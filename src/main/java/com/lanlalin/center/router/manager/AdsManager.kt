package com.lanlalin.center.router.manager

import android.app.Activity
import android.content.Context
import com.lanlalin.adsnetwork.AdsNetwork
import com.lanlalin.common.interfaces.ReportDataAdapter
import com.lanlalin.common.messenger.Messenger

/**
 * The app's door to the ads network. The network's events go out on the Messenger under the tokens
 * the pages listen for ("UnityAdsReady", "UnityAdsFinish", "UnityAdsClose", "FacebookAdsError").
 */
object AdsManager {
    private const val RECHARGE_PAGE_AD_UNIT = "recharge_page_reward"
    private const val RECHARGE_PAGE_PLACEMENT = "recharge_page"

    private val adsInfo = AdsInfo()
    private var interstitialListener: (() -> Unit)? = null

    private val networkListener = object : AdsNetwork.Listener {
        override fun onVideoReady() = Messenger.getDefault().sendNoMsg("UnityAdsReady")

        override fun onVideoFinish() {
            Messenger.getDefault().sendNoMsg("UnityAdsFinish")
            // The recharge page's daily ad is rewarded by the page itself.
            if (adsInfo.placement == RECHARGE_PAGE_PLACEMENT) Messenger.getDefault().sendNoMsg("token.top.up.ads.reward")
        }

        override fun onVideoClose() {
            Messenger.getDefault().sendNoMsg("UnityAdsClose")
            // An ad the app asked for hands back to the app's page; one the game asked for, to the game.
            if (!adsInfo.isInGame) Messenger.getDefault().sendNoMsg("ads.game.back.app")
            adsInfo.isInGame = false
        }

        override fun onInterstitialClose() {
            interstitialListener?.invoke()
                ?: Messenger.getDefault().sendNoMsg("ads.close.Interstitial.show.more.game.dialog")
        }

        override fun onError(network: String) {
            if (network == "facebook") Messenger.getDefault().sendNoMsg("FacebookAdsError")
        }
    }

    @JvmStatic
    fun getAdsInfo(): AdsInfo = adsInfo

    @JvmStatic
    fun init(activity: Activity) = AdsNetwork.init(activity, networkListener)

    @JvmStatic
    fun isVideoLoaded(): Boolean = AdsNetwork.isVideoLoaded()

    @JvmStatic
    fun showRewardAds(placement: String) {
        adsInfo.placement = placement
        AdsNetwork.showVideo(placement)
    }

    /** The recharge page's daily ad (type 13). */
    @JvmStatic
    fun showRewardVideo(type: Int) {
        adsInfo.gameIntType = type
        showRewardAds(RECHARGE_PAGE_PLACEMENT)
    }

    @JvmStatic
    fun getRechargePageAdUnitId(): String = RECHARGE_PAGE_AD_UNIT

    @JvmStatic
    fun onShowAdEvent(context: Context, placement: String, adUnitId: String) {
        ReportDataAdapter.onEvent(context, "ads_show", placement, adUnitId)
    }

    /** A video the old engine asked for; its type and params go back to it with the result. */
    @JvmStatic
    fun showRewardVideoByPlacement(activity: Activity, gameId: String?, type: Int, params: String?, adsId: String?) {
        adsInfo.placement = "ads.position.old.engine"
        adsInfo.gameIntType = type
        adsInfo.gameParams = params
        AdsNetwork.showVideo("$gameId/$adsId")
    }

    /** Null detaches the listener: a closed interstitial then offers the more-game dialog. */
    @JvmStatic
    fun setInterstitialListener(activity: Activity, listener: (() -> Unit)?) {
        interstitialListener = listener
    }

    @JvmStatic
    fun isShowInterstitialAds(callback: (Boolean) -> Unit) =
        callback(AdsNetwork.isInterstitialLoaded() && adsInfo.isInterstitialDue)

    @JvmStatic
    fun showInterstitialAd(from: String?) {
        adsInfo.initInterstitialTime()
        AdsNetwork.showInterstitial(from)
    }

    @JvmStatic
    fun reportPlacement(place: String?) = AdsNetwork.reportPlacement(place)
}
