package com.tradplus.ads

import com.lanlalin.engine.GameEngine

/**
 * Where the app goes once the start page is done: the version check first, then back into a game
 * still in play (its account was signed in again), else the home page.
 */
object MainPageSelector {
    /** Set once this run's version check has finished. */
    @JvmStatic
    var isVersionChecked = false

    /** 0: the home page; 2: back into the game in play; 1: the version check. */
    @JvmStatic
    fun selectPage(): Int = when {
        !isVersionChecked -> 1
        GameEngine.getGameInPlay() != null -> 2
        else -> 0
    }

    /** Whether gameId is in play: its account then has to be signed in again before going back to it. */
    @JvmStatic
    fun isGameInPlay(gameId: String): Boolean = gameId == GameEngine.getGameInPlay()
}
