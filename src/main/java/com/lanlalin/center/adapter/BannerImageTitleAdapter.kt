/*
 * Binds BannerBean items into banner pages. onCreateHolder inflates an item view that fills the
 * banner and holds an image and a title. onBindView then loads or clears the image, shows or hides
 * the title, and adds the press animation.
 */
package com.lanlalin.center.adapter

import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.lanlalin.center.R
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters
import com.youth.banner.adapter.BannerAdapter

class BannerImageTitleAdapter(datas: MutableList<BannerBean>) :
    BannerAdapter<BannerBean, BannerImageTitleHolder>(datas) {


    override fun onBindView(
        holder: BannerImageTitleHolder?,
        bean: BannerBean?,
        position: Int,
        size: Int
    ) {
        // With an empty url the view is cleared, so a reused holder shows no earlier item's image.
        if (!bean?.url.isNullOrEmpty()){
            ImageViewBindingAdapters.loadImage(
                holder?.imageView, 0, bean?.url, 0, 0,
                false, false, false, false, 0F, false, null
            )
        } else {
            holder?.imageView?.let { Glide.with(it).clear(it) }
        }
        // Visibility is set in both branches, so a reused holder never keeps an earlier item's
        // title.
        if (bean?.title.isNullOrEmpty()) {
            holder?.title?.visibility = View.GONE
        } else {
            holder?.title?.visibility = View.VISIBLE
            holder?.title?.text = bean?.title
        }
        // The touch listener is set again on every bind; a view keeps only one touch listener, so
        // each call replaces the last one instead of adding another.
        holder?.itemView?.bannerClickAmin()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageTitleHolder {
        return BannerImageTitleHolder(
            parent.getBannerItemView(R.layout.base_banner_image_title)
        )
    }
}
