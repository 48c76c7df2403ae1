/*
 * Styles and handles a clickable text range: updateDrawState applies only the colors and text
 * style that were given as non-null, and onClick passes the tapped view to the optional listener.
 */
package com.brarelia.spannablex.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.annotation.ColorInt

import com.tradplus.ads.SpanTag

class SimpleClickableSpan(
    @ColorInt
    private val textColor: Int? = null,

    @ColorInt
    private val backgroundColor: Int? = null,

    private val textStyle: Int? = null,

    tag: SpanTag? = null,

    private val clickListener: ((View) -> Unit)? = null
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener?.invoke(widget)
    }

    /**
     * Because super is not called, ClickableSpan's default link color and underline are never
     * applied here.
     */
    override fun updateDrawState(ds: TextPaint) {
        textColor?.let { color ->
            ds.color = color
        }

        backgroundColor?.let {
            ds.bgColor = backgroundColor
        }

        textStyle?.let { style ->
            Typeface.defaultFromStyle(textStyle)?.let {
                ds.typeface = it
            }
        }
    }
}
