/*
 * Data binding adapters that show the activity-centre red point from
 * ActivityCenterRedPointManager.allEventRedPointNum. The bound map is never read, so its binding
 * only decides when the adapters run again.
 */
package com.lanlalin.center.binding.adapter

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableMap

import com.lanlalin.center.utils.ActivityCenterRedPointManager

class RedPointStatusAdapters {
    companion object {


        /**
         * Shows the plain dot only when the count is positive; zero or a negative count hides it.
         */
        @JvmStatic
        @BindingAdapter(value = ["allPointMap"], requireAll = false)
        fun getAllEventRedPoint(
            view: View?,
            redPointMap: ObservableMap<String?, Int?>
        ) {
            view?.run {
                val count = ActivityCenterRedPointManager.allEventRedPointNum
                visibility = if (count > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

        }

        @JvmStatic
        @BindingAdapter(value = ["pointMap"], requireAll = false)
        fun getAllEventRedPointNum(
            view: TextView?,
            redPointMap: ObservableMap<String?, Int?>
        ) {
            view?.run {

                val count = ActivityCenterRedPointManager.allEventRedPointNum
                // The text is capped for display: a count of 7 shows "7" and 150 shows "99+"; at
                // zero or below the text resets to "0" and the view is hidden.
                if (count > 0) {
                    visibility = View.VISIBLE
                    text = if (count > 99) {
                        "99+"
                    } else {
                        "$count"
                    }
                } else {
                    text = "0"
                    visibility = View.GONE
                }
            }
        }
    }
}
