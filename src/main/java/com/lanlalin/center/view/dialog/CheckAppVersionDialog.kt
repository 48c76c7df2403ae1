package com.lanlalin.center.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.TextView

import com.lanlalin.center.R
import com.lanlalin.center.entity.LatestVersion

/**
 * Tells the user a new version is out: its name and what it brings (the tips, when given, in
 * place of the server's text). Update opens the app's Play Store page; a forced update has no
 * Later button and stays open. The listener hears when the dialog closes.
 */
class CheckAppVersionDialog(
    context: Context,
    latestVersion: LatestVersion?,
    private val isForce: Boolean,
    canCancel: Boolean,
    tips: String?
) : Dialog(context) {

    interface OnFinishedListener {
        fun onFinished()
    }

    private var gotoPlayStore = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.base_dialog_check_app_version)
        setCancelable(canCancel)
        findViewById<TextView>(R.id.tv_version_name)!!.text = latestVersion?.versionName
        findViewById<TextView>(R.id.tv_version_tips)!!.text = when {
            !tips.isNullOrEmpty() -> tips
            !latestVersion?.content.isNullOrEmpty() -> latestVersion?.content
            else -> context.getString(R.string.base_version_default_tips)
        }
        findViewById<View>(R.id.btn_version_later)!!.run {
            visibility = if (isForce) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
        findViewById<View>(R.id.btn_version_update)!!.setOnClickListener { update() }
    }

    fun setListener(listener: OnFinishedListener?) {
        setOnDismissListener { listener?.onFinished() }
    }

    fun setGotoPlayStore(gotoPlayStore: Boolean) {
        this.gotoPlayStore = gotoPlayStore
    }

    private fun update() {
        if (gotoPlayStore) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        if (!isForce) dismiss()
    }
}
