/*
 * Starts a Glide load for each URL and calls the callback once the count of successful loads
 * equals the list size. A shared atomic counter, bumped only in onResourceReady, ties the separate
 * requests to that single callback.
 */
package com.lanlalin.common.utils.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.atomic.AtomicInteger

object GlideBatchLoader {
    fun loadImages(context: Context, imageUrls: List<String?>, callback: () -> Unit = {}) {
        val loadCount = AtomicInteger(0)
        // For an empty list no request starts, so the callback never runs.
        val totalImages = imageUrls.size

        for (imageUrl in imageUrls) {
            Glide.with(context)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Failures are not counted, so if one of three URLs fails the count stops
                        // at 2 and the callback never runs.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Check if all images are loaded
                        if (loadCount.incrementAndGet() == totalImages) {
                            // All images loaded
                            callback()
                        }
                        Log.d("GlideBatchLoader", "Image loaded successfully: $imageUrl")
                        // Returning false lets Glide deliver the resource to its target as usual.
                        return false
                    }
                })
                .submit()
        }
    }
}
