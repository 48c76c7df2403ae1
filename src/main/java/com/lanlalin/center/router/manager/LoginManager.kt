package com.lanlalin.center.router.manager

import android.app.Activity
import android.app.AlertDialog

object LoginManager {
    /**
     * Tells the user the account is registered; onFinish runs once the dialog goes, however it goes.
     */
    @JvmStatic
    fun showRegisterFinishDialog(activity: Activity, onFinish: () -> Unit, message: String) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onFinish() }
            .show()
    }
}
