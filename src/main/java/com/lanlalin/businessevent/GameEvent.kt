/*
 * Reports a tap on a game icon as a "gameicon_click" event through ReportDataAdapter, with game
 * id, tab and page name packed into a map; null values go into the map unchanged.
 */
package com.lanlalin.businessevent

import android.content.Context

import com.lanlalin.common.interfaces.ReportDataAdapter

object GameEvent {
    private var eventQueueLimit = 10000
    private var eventCacheLimit = 10000

    fun onClickGameIcon(
        context: Context, gameId: String?, tab: String?, page_name: String?
    ) {
        return ReportDataAdapter.onEvent(
            context, "gameicon_click",
            mapOf(
                "game_id" to gameId,
                "tab" to tab,
                "page_name" to page_name
            )
        )
    }
}
