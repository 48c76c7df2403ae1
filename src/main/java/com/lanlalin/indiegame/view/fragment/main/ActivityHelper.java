package com.lanlalin.indiegame.view.fragment.main;

import android.app.Activity;

import com.lanlalin.indiegame.helper.DialogImplProvider;

/**
 * The play button of the game introduction: starts the game it introduces.
 */
final class ActivityHelper {

    static void handleClick(Activity activity) {
        DialogImplProvider.newsInstant().startGame(activity, MainModel.GAME_ID);
    }
}
