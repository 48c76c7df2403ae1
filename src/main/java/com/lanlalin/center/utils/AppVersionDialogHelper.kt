/*
 * Shows the app update dialog: the short overload asks FixedApi for the latest version and then
 * calls the full overload, which builds, sets up and shows a CheckAppVersionDialog.
 */
package com.lanlalin.center.utils

import android.content.Context
import com.lanlalin.center.entity.LatestVersion
import com.lanlalin.center.view.dialog.CheckAppVersionDialog
import com.lanlalin.center.web.FixedApi
import com.lanlalin.common.base.web.OnResponseListener

object AppVersionDialogHelper {
    /**
     * Check if you need to update the version
     *
     */
    @JvmStatic
    fun showAppVersionDialog(context: Context, listener: CheckAppVersionDialog.OnFinishedListener? = null) {
        // Every outcome shows the dialog; only success passes a version, while error and server
        // error pass null, and all three keep the defaults isForce true, canCancel false and empty
        // tips.
        FixedApi.checkAppVersion(object : OnResponseListener<LatestVersion> {
            override fun onSuccess(version: LatestVersion?) {
                if (context == null) return
                showAppVersionDialog(context, version, listener = listener)
            }

            override fun onError(code: Int, message: String?) {
                if (context == null) return
                showAppVersionDialog(context, null, listener = listener)
            }

            override fun onServerError(code: Int) {
                if (context == null) return
                showAppVersionDialog(context, null, listener = listener)
            }
        })
    }

    @JvmStatic
    fun showAppVersionDialog(
        context: Context,
        latestVersion: LatestVersion? = null,
        isForce: Boolean = true,
        canCancel: Boolean = false,
        tips: String? = "",
        listener: CheckAppVersionDialog.OnFinishedListener? = null
    ) {
        val dialog = CheckAppVersionDialog(context, latestVersion, isForce, canCancel, tips)
        dialog.setListener(listener)
        //Jump To google Play To update
        dialog.setGotoPlayStore(true)
        // The Play Store flag is set on every dialog before show, so it is in place when the
        // dialog appears.
        dialog.show()
    }
}
