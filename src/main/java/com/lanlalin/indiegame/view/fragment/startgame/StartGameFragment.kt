/*
 * Starts the game when the view is created, and again each time the fragment is shown after being
 * hidden; each start sets started. When the fragment resumes visible after a start and the engine
 * reports no game in play, it clears started and sends the page-change message, so that message
 * goes out once per start.
 */
package com.lanlalin.indiegame.view.fragment.startgame

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.engine.GameEngine
import com.lanlalin.indiegame.buildandshoot.R
import com.lanlalin.indiegame.entity.AppInfoCenter
import com.lanlalin.messager.MessageMediator

/**
 * Goes straight into the game with the signed-in account; once the game is over, the app goes on to
 * the page that "token.change.main.page" picks.
 */
class StartGameFragment : Fragment(R.layout.fragment_start_game) {
    /**
     * Set by each start and cleared once the ended game has been reported, so a later resume with
     * no new start sends nothing.
     */
    private var started = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startGame()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) startGame()
    }

    override fun onResume() {
        super.onResume()
        if (started && !isHidden && GameEngine.getGameInPlay() == null) {
            started = false
            MessageMediator.sendMsg0("token.change.main.page")
        }
    }

    private fun startGame() {
        started = true
        GameEngine.startGame(
            requireActivity(), "g1042", AccountCenter.newInstance().userId.get() ?: 0L,
            AppInfoCenter.newInstance().authToken
        )
    }
}
