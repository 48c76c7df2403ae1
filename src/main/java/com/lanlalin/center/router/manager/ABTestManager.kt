package com.lanlalin.center.router.manager

import com.lanlalin.center.abtest.ABTestConfiguration
import com.lanlalin.center.abtest.IABTestAction

/**
 * Hands out the A/B test action that covers all scenes. Nothing in the app runs an A/B test yet
 * (the app config carries none), so there is no such action and reports carry no scene mix.
 */
object ABTestManager {
    @JvmStatic
    fun getAllABTestAction(): IABTestAction<ABTestConfiguration>? = null
}
