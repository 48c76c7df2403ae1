/*
 * A dialog that shows a text and an image, with close and confirm actions, and binds itself to the
 * layout as its view model. The content and picUrl values seed the observable fields once, at
 * construction. Confirm calls the optional listener and then dismisses, while close only
 * dismisses. setMakeSureListener returns the dialog so calls can be chained.
 */
package com.lanlalin.center.view.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.lanlalin.center.R
import com.lanlalin.center.databinding.BaseDialogTwoButtonWithOneImageBinding
import com.lanlalin.common.command.ReplyCommand

class OneButtonWithOneImageDialog(context: Context,
val content: String,
val picUrl: String) :
    FullScreenDialog(context) {

    /**
     * Later changes should go through set() on these fields; the constructor vals are not observed
     * by the binding.
     */
    val contentStr = ObservableField<String>(content)
    val pic = ObservableField(picUrl)

    val closeCommand = ReplyCommand<Any>{ dismiss() }
    val sureCommand = ReplyCommand<Any>{
        // The listener runs before dismiss; with no listener the dialog just closes.
        clickSureListener?.onMakeSure()
        dismiss()
    }

    interface OnClickSureListener {
        fun onMakeSure()
    }

    var clickSureListener: OnClickSureListener? = null

    init {
        val dataBinding = DataBindingUtil.inflate<BaseDialogTwoButtonWithOneImageBinding>(
            LayoutInflater.from(context),
            R.layout.base_dialog_two_button_with_one_image, null, false)
        dataBinding.viewModel = this
        setContentView(dataBinding.getRoot())
    }

    fun setMakeSureListener(listener: OnClickSureListener): OneButtonWithOneImageDialog {
        clickSureListener = listener
        return this
    }
}
