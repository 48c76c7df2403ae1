// Stands in for the game engine: starting a game opens a plain page naming it; the game is in play until that page closes.
package com.lanlalin.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public final class GameEngine {
    private static final String EXTRA_GAME_ID = "game.id";
    private static final String EXTRA_USER_ID = "user.id";
    private static String gameInPlay;

    private GameEngine() {
    }

    public static void startGame(Context context, String gameId, long userId, String authToken) {
        gameInPlay = gameId;
        Intent intent = new Intent(context, GameActivity.class)
                .putExtra(EXTRA_GAME_ID, gameId)
                .putExtra(EXTRA_USER_ID, userId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The id of the game in play, or null. */
    public static String getGameInPlay() {
        return gameInPlay;
    }

    /** The game's screen. */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setGravity(Gravity.CENTER);
            text.setText("Game " + getIntent().getStringExtra(EXTRA_GAME_ID)
                    + "\nplayer " + getIntent().getLongExtra(EXTRA_USER_ID, 0));
            setContentView(text);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (isFinishing()) gameInPlay = null;
        }
    }
}
