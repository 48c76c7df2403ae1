package com.lanlalin.center.router.manager

import com.android.billingclient.api.Purchase
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.interfaces.ReportDataAdapter

/**
 * Events of the Google Play pay funnel (started, success, pending, cancelled, consumed, ...).
 */
object GooglePayReportManager {

    @JvmStatic
    fun onEvent(name: String) {
        ReportDataAdapter.onEvent(BaseApplication.getContext(), name)
    }

    /** Labelled with the purchase's first product id. */
    @JvmStatic
    fun onEvent(name: String, purchase: Purchase) {
        ReportDataAdapter.onEvent(BaseApplication.getContext(), name, purchase.products.firstOrNull() ?: "")
    }

    @JvmStatic
    fun onEvent(name: String, obfuscatedAccountId: String?, productId: String?) {
        ReportDataAdapter.onEvent(BaseApplication.getContext(), name, obfuscatedAccountId, productId)
    }
}
