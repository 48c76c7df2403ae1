/*
 * Holds the image and title views of a banner item, looked up once when the holder is built.
 */
package com.lanlalin.center.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanlalin.center.R

class BannerImageTitleHolder(view: View) : RecyclerView.ViewHolder(view) {
    var imageView: ImageView = view.findViewById(R.id.iv_image)
    var title: TextView = view.findViewById(R.id.tv_title)

}
