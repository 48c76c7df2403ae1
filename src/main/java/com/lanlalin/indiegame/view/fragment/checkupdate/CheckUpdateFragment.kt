package com.lanlalin.indiegame.view.fragment.checkupdate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lanlalin.center.entity.LatestVersion
import com.lanlalin.center.utils.AppVersionDialogHelper
import com.lanlalin.center.web.FixedApi
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.indiegame.buildandshoot.R
import com.lanlalin.messager.MessageMediator
import com.tradplus.ads.MainPageSelector

/**
 * Checks the app's version each time it is shown: a newer one on the server brings up the (forced)
 * update dialog; otherwise (or when the server cannot say) the app goes on to the page that
 * "token.change.main.page" picks.
 */
class CheckUpdateFragment : Fragment(R.layout.fragment_check_update) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkVersion()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) checkVersion()
    }

    private fun checkVersion() {
        FixedApi.checkAppVersion(object : OnResponseListener<LatestVersion> {
            override fun onSuccess(result: LatestVersion?) {
                if (!isAdded) return
                val current = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
                if (isNewer(result?.versionName, current)) {
                    AppVersionDialogHelper.showAppVersionDialog(requireContext(), result)
                } else {
                    passed()
                }
            }

            override fun onError(code: Int, message: String?) = passed()

            override fun onServerError(code: Int) = passed()
        })
    }

    private fun passed() {
        MainPageSelector.isVersionChecked = true
        MessageMediator.sendMsg0("token.change.main.page")
    }

    /** "1.10.0" is newer than "1.9.2": the parts are compared as numbers. */
    private fun isNewer(latest: String?, current: String?): Boolean {
        val l = latest?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: return false
        val c = current?.split(".")?.map { it.toIntOrNull() ?: 0 } ?: emptyList()
        for (i in 0 until maxOf(l.size, c.size)) {
            val diff = l.getOrElse(i) { 0 } - c.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }
}
