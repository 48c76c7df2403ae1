/*
 * Shows a full-screen preview of a decoration or suit item, using a bundled drawable when the id
 * and type pair is known and otherwise asking the server for a picture URL. Construction inflates
 * the layout, binds the dialog itself as its view model, then getImage picks the source and
 * publishes it through the resId or previewImgUrl observable fields. When the server gives no
 * usable picture, the dialog dismisses itself and calls notPreviewPicCallback. A successful fetch
 * calls previewPicCallback instead, and a bundled image calls neither.
 */
package com.lanlalin.center.view.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.lanlalin.center.R
import com.lanlalin.center.databinding.BaseDialogDecoratePreviewBinding
import com.lanlalin.center.entity.DressPreviewPic
import com.lanlalin.center.web.UserApi
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.common.command.ReplyCommand

class DecoratePreviewDialog(
    ctx: Context,
    val id: String,
    val type: String,
    val notPreviewPicCallback: (() -> Unit)? = null,
    val previewPicCallback: (() -> Unit)? = null
) :
    FullScreenDialog(ctx) {
    val onCloseCommand = ReplyCommand<Any>{
        dismiss()
    }

    /**
     * Each getImage call sets only one of these two fields: resId for a bundled drawable,
     * previewImgUrl for a fetched picture.
     */
    var previewImgUrl = ObservableField<String>()
    var resId = ObservableField<Int>()

    /**
     * This block sits after the field initializers, so the observable fields already exist when
     * getImage writes to them.
     */
    init {
        initView()
    }

    private fun fetchPreviewImage() {
        UserApi.loadDressPreviewPic(context, id, type, object : OnResponseListener<DressPreviewPic?> {
            // Network and server failures take the same fallback as a missing picture.
            override fun onError(code: Int, message: String) {
                dismiss()
                notPreviewPicCallback?.invoke()
            }

            override fun onServerError(code: Int) {
                dismiss()
                notPreviewPicCallback?.invoke()
            }

            override fun onSuccess(result: DressPreviewPic?) {
                // A success with no body, or with a null previewPic, counts as having no preview.
                if (result == null || result.previewPic == null) {
                    dismiss()
                    notPreviewPicCallback?.invoke()
                    return
                }
                // The callback fires only after the URL is published to the binding.
                previewImgUrl.set(result.previewPic)
                previewPicCallback?.invoke()
            }
        })
    }

    /** Returns a bundled drawable for the item, or 0 when it has to be fetched remotely. */
    private fun getIdFromType(previewId : String, previewType : String): Int {
        // Any other type, or an id not listed, stays 0; for example ("1939", "suit") returns 0, so
        // the picture is fetched.
        var resId = 0

        if (previewType == "decoration") {
            when (previewId) {
                "1939" -> resId = R.drawable.decoration_1939
                "1733" -> resId = R.drawable.decoration_1733
                "1707" -> resId = R.drawable.decoration_1707
                "1412" -> resId = R.drawable.decoration_1412
                "671" -> resId = R.drawable.decoration_671
                "1687" -> resId = R.drawable.decoration_1687
                "659" -> resId = R.drawable.decoration_659
            }
        } else if (previewType == "suit") {
            when (previewId) {
                "50" -> resId = R.drawable.ic_suit_50
                "51" -> resId = R.drawable.ic_suit_51
                "99" -> resId = R.drawable.ic_suit_99
                "100" -> resId = R.drawable.ic_suit_100
            }
        }

        return resId
    }

    private fun initView() {
        val dataBinding = DataBindingUtil.inflate<BaseDialogDecoratePreviewBinding>(
            LayoutInflater.from(context),
            R.layout.base_dialog_decorate_preview,
            null,
            false
        )
        dataBinding.viewModel = this
        setContentView(dataBinding.root)

        // The lookup runs at construction, so a failed fetch can call dismiss before the dialog is
        // shown.
        getImage()
    }

    fun getImage() {
        val localPreview = getIdFromType(id,type)
        // 0 means no bundled drawable exists for this id and type.
        if(localPreview != 0){
            resId.set(localPreview)
            return
        }
        fetchPreviewImage()
    }
}
