/*
 * Forwards the game.ads.placement value from a message bundle to AdsManager.reportPlacement; a
 * missing message or bundle reports nothing.
 */
package com.lanlalin.indiegame.view.activity.navigation

import android.os.Message
import com.lanlalin.center.router.manager.AdsManager
import com.lanlalin.messager.callback.Action1

class ReportPlacementAction : Action1 {
    override fun onCall(message: Message?) {
        val bundle = message?.data
        if (bundle != null) {
            val place = bundle.getString("game.ads.placement")
            AdsManager.reportPlacement(place)
        }
    }

}
