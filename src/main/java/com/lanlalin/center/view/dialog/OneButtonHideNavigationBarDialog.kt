/*
 * A OneButtonDialog variant that keeps its window in sticky immersive mode, with the status and
 * navigation bars hidden. The flags are applied after the base init, applied again each time the
 * dialog regains focus, and applied again whenever the system reports that the fullscreen flag was
 * cleared. This way bars the user reveals are hidden again.
 */
package com.lanlalin.center.view.dialog

import android.content.Context
import android.view.View

class OneButtonHideNavigationBarDialog(context: Context) :
    OneButtonDialog(context) {

    override fun init(context: Context) {
        super.init(context)
        hideNavigationBar()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Losing focus does nothing; the flags come back on the next gain.
        if (hasFocus) toggleHideBar()
    }

    private fun toggleHideBar() {
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun hideNavigationBar() {
        try {
            toggleHideBar();
            val window = window
            if (window != null) {
                val decorView = window.decorView
                if (decorView != null) {
                    decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                            toggleHideBar()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
