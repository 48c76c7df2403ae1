/*
 * Data binding adapter for "changeImageGray". When true it sets a zero-saturation color filter, so
 * the image draws in grayscale. When false it removes every color filter from the view.
 */
package com.lanlalin.center.binding.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["changeImageGray"], requireAll = false)
fun changeImage(imageView: ImageView, gray: Boolean) {
    if (gray) { //变成黑白照片
        //饱和度，0 为灰度
        var saturation = 0F
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(saturation)
        val grayColorFilter = ColorMatrixColorFilter(colorMatrix)
        imageView.colorFilter = grayColorFilter
    } else {
        //去除颜色过滤
        imageView.colorFilter = null
    }
}
