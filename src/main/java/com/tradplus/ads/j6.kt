package com.tradplus.ads

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Toasts of the app: d for a short note, b for a message the user needs time to read. */
object j6 {
    @JvmStatic
    fun d(context: Context, @StringRes resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun b(context: Context, @StringRes resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
}
