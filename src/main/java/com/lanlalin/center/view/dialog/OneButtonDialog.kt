package com.lanlalin.center.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.lanlalin.center.R

/**
 * A message with one button that closes it. Subclasses change the set-up by overriding init,
 * which the constructor runs.
 */
open class OneButtonDialog(context: Context) : Dialog(context) {

    private lateinit var detailView: TextView

    init {
        this.init(context)
    }

    open fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_one_button)
        detailView = findViewById<TextView>(R.id.tv_detail)!!
        findViewById<View>(R.id.btn_sure)!!.setOnClickListener { dismiss() }
    }

    fun setDetailText(text: CharSequence?): OneButtonDialog {
        detailView.text = text
        return this
    }
}
