/*
 * Marks the ad state as in-game, then shows a reward ad under the diamond placement, which
 * onUnityAdsClose later rewards.
 */
package com.lanlalin.indiegame.view.activity.navigation

import com.lanlalin.center.router.manager.AdsManager
import com.lanlalin.messager.callback.Action0

/**
 * 显示钻石广告
 */
class DiamondAdsAction : Action0 {
    override fun onCall() {
        AdsManager.getAdsInfo().setInGame(true)
        AdsManager.showRewardAds("ads.position.diamond")
    }
}
