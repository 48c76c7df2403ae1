package com.lanlalin.center.router.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.lanlalin.center.web.PayServer
import com.lanlalin.common.base.web.OnResponseListener

/**
 * The account checks of the sign-in flow.
 */
object LoginManager {

    /** Asks the user service for one of the account's figures by type; "2" is how much was recharged. */
    @JvmStatic
    fun paramCheck(context: Context, type: String, listener: OnResponseListener<Long>) {
        PayServer.call(PayServer.api().paramCheck(type, PayServer.userId(), PayServer.token()), listener)
    }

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
