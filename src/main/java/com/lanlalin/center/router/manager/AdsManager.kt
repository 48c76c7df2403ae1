package com.lanlalin.center.router.manager

import android.content.Context
import com.lanlalin.common.interfaces.ReportDataAdapter

/**
 * The ads of the app (rewarded videos). Only what the recharge page uses is here; the ads network
 * comes with the app start.
 */
object AdsManager {

    private const val RECHARGE_PAGE_AD_UNIT = "recharge_page_reward"

    /** No ads network is attached here, so no video is ever loaded. */
    @JvmStatic
    fun isVideoLoaded(): Boolean = false

    @JvmStatic
    fun getRechargePageAdUnitId(): String = RECHARGE_PAGE_AD_UNIT

    @JvmStatic
    fun onShowAdEvent(context: Context, placement: String, adUnitId: String) {
        ReportDataAdapter.onEvent(context, "ads_show", placement, adUnitId)
    }

    @JvmStatic
    fun showRewardVideo(type: Int) {
    }
}
