package com.lanlalin.center.router.manager

import com.lanlalin.center.abtest.ABTestConfiguration
import com.lanlalin.center.abtest.IABTestAction
import com.lanlalin.indiegame.entity.AppInfoCenter
import com.lanlalin.messager.utils.MultiThreadHelper

/**
 * Hands out the A/B test action that covers all scenes. Its configuration comes with the app config
 * that the start-up loads, so it has none before that, or when the config carries none.
 */
object ABTestManager {
    private val allABTestAction = object : IABTestAction<ABTestConfiguration> {
        override fun getABTestConfiguration(): ABTestConfiguration? =
            AppInfoCenter.newInstance().appConfig?.abTestConfiguration

        override fun displayAction(target: Any?, callback: (configuration: ABTestConfiguration) -> Unit) {
            val configuration = getABTestConfiguration() ?: return
            MultiThreadHelper.postOnMainThread { callback(configuration) }
        }
    }

    @JvmStatic
    fun getAllABTestAction(): IABTestAction<ABTestConfiguration>? = allABTestAction
}
