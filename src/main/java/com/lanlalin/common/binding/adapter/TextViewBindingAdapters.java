/*
 * Lets a layout turn link clicks on a TextView on or off through the movementMethod attribute.
 */
package com.lanlalin.common.binding.adapter;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapters {

    /**
     * With true, links in the text can be clicked.
     */
    @BindingAdapter("movementMethod")
    public static void setMovementMethod(TextView textView, boolean linksClickable) {
        // LinkMovementMethod is a shared singleton; passing false sets null, which removes any
        // movement method, so the links no longer take clicks.
        textView.setMovementMethod(linksClickable ? LinkMovementMethod.getInstance() : null);
    }
}
