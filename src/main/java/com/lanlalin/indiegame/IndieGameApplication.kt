package com.lanlalin.indiegame

import com.lanlalin.center.router.RouteServiceManager
import com.lanlalin.center.utils.recharge.RechargeResultCallbackManager
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.interfaces.ReportDataAdapter
import com.lanlalin.common.utils.MmkvUtils
import com.lanlalin.library.libmobclickagent.SandboxReportData
import com.tradplus.ads.LanguageSettingViewModel

/**
 * The app's Application: the start-up work every page relies on. The server the app talks to is a
 * setting that ApiClient reads at each call.
 */
class IndieGameApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        MmkvUtils.init(this)
        LanguageSettingViewModel.applyChosenLanguage(this)
        ReportDataAdapter.registerReportAdapter(this, SandboxReportData)
        RouteServiceManager.init(this)
        // The recharge callbacks are the process's: another Application in the same process (as the
        // tests make one per test) adds none.
        if (!rechargeCallbacksRegistered) {
            RechargeResultCallbackManager.registerRechargeResultCallback()
            rechargeCallbacksRegistered = true
        }
    }

    private companion object {
        var rechargeCallbacksRegistered = false
    }
}
