package com.tradplus.ads

import android.app.Activity
import android.app.AlertDialog
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.indiegame.buildandshoot.R
import com.lanlalin.messager.MessageMediator

/**
 * The login dialog of the start page: the user picks an account platform and the login proxy signs
 * in with it. A signed-in user may keep the current account instead.
 */
class LoginDialogHelper private constructor() {

    fun show(activity: Activity, isChangeAccount: Boolean) {
        if (activity.isFinishing) return
        val platforms = arrayOf("gplus", "facebook", "twitter")
        val loggedIn = AccountCenter.newInstance().login.get() == true
        AlertDialog.Builder(activity)
            .setTitle(if (isChangeAccount) R.string.login_change_account else R.string.login_title)
            .setItems(arrayOf("Google", "Facebook", "Twitter")) { _, which ->
                Messenger.getDefault().sendNoMsg("token.login.by." + platforms[which])
            }
            .setCancelable(loggedIn)
            .setOnCancelListener { MessageMediator.sendMsg0("token.change.main.page") }
            .show()
    }

    companion object {
        private val instance = LoginDialogHelper()

        @JvmStatic
        fun getInstance(): LoginDialogHelper = instance
    }
}
