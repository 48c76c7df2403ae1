/*
 * View helpers for banner items: a touch listener that shrinks a view while it is pressed, and an
 * inflater that forces item views to fill their parent.
 */
package com.lanlalin.center.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

@SuppressLint("ClickableViewAccessibility")
fun View.bannerClickAmin() {
    setOnTouchListener(View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // On press the view shrinks to 90% over 100 ms; up, cancel and any other action
                // bring it back to full size.
                animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
            }
            MotionEvent.ACTION_MOVE ->{
                // keep the pressed scale while moving
            }

            else -> {
                animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        false
    })
}

fun ViewGroup.getBannerItemView(@LayoutRes layoutId: Int): View {
    val itemView = LayoutInflater.from(context)
        .inflate(layoutId, this, false)
    // Inflating with the parent but with attachToRoot false gives the layout's own layoutParams;
    // both sizes are then forced to MATCH_PARENT.
    if (itemView.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT
        || itemView.layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT
    ) {
        itemView.layoutParams.run {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams = this
        }
    }

    return itemView
}
