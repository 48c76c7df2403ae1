/*
 * Shows one image in a full-screen dialog, taken from either a URL or a drawable resource passed
 * at construction. An image is loaded only when exactly one source is given: a non-empty picUrl
 * with picResId 0, or an empty picUrl with a non-zero picResId. If both or neither are given, the
 * image view is left untouched. The operation flag picks Glide loading, which decodes URLs as
 * GIFs; otherwise the drawable is set directly or the URL goes through the shared image binding
 * adapter.
 */
package com.lanlalin.center.view.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.lanlalin.center.R
import com.lanlalin.center.databinding.BaseDialogGifBinding
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters
import com.lanlalin.common.command.ReplyCommand

class GifDialog(context: Context,
                picUrl: String = "",
                @DrawableRes picResId: Int = 0,
                operation: Boolean = false) : FullScreenDialog(context) {

    val closeCommand = ReplyCommand<Any>{ dismiss() }

    init {
        val bind = DataBindingUtil.inflate<BaseDialogGifBinding>(
            LayoutInflater.from(context),
            R.layout.base_dialog_gif, null, false
        )
        bind.viewModel = this
        setContentView(bind.root)
        if (operation) {
            // Glide exceptions are swallowed, which leaves the image blank.
            try {
                if (picUrl.isEmpty() && picResId != 0) {
                    Glide.with(context).load(ContextCompat.getDrawable(context, picResId)).into(bind.pic)
                }
                if (picUrl.isNotEmpty() && picResId == 0) {
                    Glide.with(context).asGif().load(picUrl).into(bind.pic)
                }
            } catch (e: Exception) {
            }
        } else {
            if (picUrl.isEmpty() && picResId != 0) {
                bind.pic.setImageDrawable(ContextCompat.getDrawable(context, picResId))
            }
            if (picUrl.isNotEmpty() && picResId == 0) {
                ImageViewBindingAdapters.loadImage(bind.pic, picUrl)
            }
        }
    }
}
