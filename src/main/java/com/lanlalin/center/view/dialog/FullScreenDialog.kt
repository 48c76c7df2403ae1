package com.lanlalin.center.view.dialog

import android.app.Dialog
import android.content.Context

/**
 * A dialog whose window fills the screen, with no title and a transparent background: the content
 * view draws everything, its own dimmed backdrop included.
 */
open class FullScreenDialog(context: Context) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
