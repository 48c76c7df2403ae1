/*
 * Sets up a dialog with no title, puts the ReportInfo's reason in a text view, and wires both
 * buttons. The listener is optional: with none set, either button only closes the dialog.
 */
package com.lanlalin.center.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView

import com.lanlalin.center.R
import com.lanlalin.center.entity.ReportInfo

/**
 * The blocked-user notice: the reason from a ReportInfo and two buttons. Either button tells the
 * listener, then closes the dialog.
 */
class ReportDialog(context: Context, reportInfo: ReportInfo) : Dialog(context) {

    interface OnTwoButtonDialogClickListener {
        fun onLeftClick()
        fun onRightClick()
    }

    private var listener: OnTwoButtonDialogClickListener? = null
    private val reason: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.base_dialog_report)
        reason = findViewById(R.id.tv_report_reason)!!
        findViewById<View>(R.id.btn_report_left)!!.setOnClickListener {
            listener?.onLeftClick()
            dismiss()
        }
        findViewById<View>(R.id.btn_report_right)!!.setOnClickListener {
            listener?.onRightClick()
            dismiss()
        }
        // Runs last, after reason is assigned, because setReportInfo writes into that view.
        setReportInfo(reportInfo)
    }

    /**
     * Returns the dialog so the call can be chained after the constructor.
     */
    fun setListener(listener: OnTwoButtonDialogClickListener): ReportDialog {
        this.listener = listener
        return this
    }

    /**
     * Can be called again on a dialog that is showing, to replace the reason.
     */
    fun setReportInfo(reportInfo: ReportInfo) {
        reason.text = reportInfo.reason
    }
}
