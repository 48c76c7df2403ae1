package com.lanlalin.indiegame

import com.lanlalin.common.base.app.BaseApplication

/**
 * The app's Application: the start-up work every page relies on.
 */
class IndieGameApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
