/*
 * Shows an interstitial ad only when AdsManager's callback-based check passes true. The ad's
 * source tag comes from the message bundle, and a missing message or bundle passes null.
 */
package com.lanlalin.indiegame.view.activity.navigation

import android.os.Message
import com.lanlalin.center.router.manager.AdsManager
import com.lanlalin.messager.callback.Action1

/**
 * 显示插屏广告
 */
class InterstitialAdAction : Action1 {
    override fun onCall(message: Message?) {
        AdsManager.isShowInterstitialAds {
            showInterstitial(message, it)
        }
    }

    private fun showInterstitial(message: Message?, show: Boolean) {
        if (show) {
            val data = message?.data
            AdsManager.showInterstitialAd(data?.getString("insert_screen_ad_from"))
        }
    }
}
