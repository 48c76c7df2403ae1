package com.lanlalin.center.router.manager

import android.app.Activity
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.common.interfaces.ReportDataAdapter

/**
 * The VIP subscription's side of the Google Play flow.
 */
object VipManager {

    /** Google Play answered that the user already owns the product: noted for the VIP funnel. */
    @JvmStatic
    fun reportAlreadyOwnedVipSub(activity: Activity) {
        ReportDataAdapter.onEvent(activity, "gpay_vip_already_owned", AccountCenter.newInstance().userId.get().toString())
    }
}
