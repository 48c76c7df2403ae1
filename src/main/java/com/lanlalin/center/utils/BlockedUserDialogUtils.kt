/*
 * Keeps at most one blocked-user report dialog on screen. Showing always dismisses and clears any
 * current dialog first, then builds a new ReportDialog with the given info and listener and shows
 * it. Both methods lock on the instance.
 */
package com.lanlalin.center.utils

import android.content.Context
import com.lanlalin.center.entity.ReportInfo
import com.lanlalin.center.view.dialog.ReportDialog

class BlockedUserDialogUtils {

    private var blockedUserDialog: ReportDialog? = null

    @Synchronized
    fun hideBlockedUserDialog() {
        blockedUserDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        blockedUserDialog = null
    }

    @Synchronized
    fun showBlockedUserDialog(
        context: Context,
        reportInfo: ReportInfo,
        listener: ReportDialog.OnTwoButtonDialogClickListener,
    ) {
        hideBlockedUserDialog()
        val blockedUserDialog = blockedUserDialog
        if (blockedUserDialog == null) {
            this.blockedUserDialog = ReportDialog(context, reportInfo).setListener(listener)
        } else {
            blockedUserDialog.setReportInfo(reportInfo)
        }
        this.blockedUserDialog?.run {
            if (!isShowing) show()
        }
    }

    companion object {
        private var instant: BlockedUserDialogUtils? = null
        /**
         * Lazily creates one shared instance on the first call; later calls return that same
         * object.
         */
        fun newsInstant(): BlockedUserDialogUtils? {
            if (instant == null) {
                instant = BlockedUserDialogUtils()
            }
            return instant
        }
    }
}
