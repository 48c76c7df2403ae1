package com.lanlalin.indiegame.view.fragment.main;

import android.content.Context;

import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.AdsController;

/**
 * The button of the remaining-time dialog: an ad that adds play time (the reward follows the
 * "ads.position.add.game.time.dialog" placement).
 */
final class ContextHelper {

    static void handleClick(Context context) {
        AdsController.getInstance().showAds("ads.position.add.game.time.dialog");
        ReportDataAdapter.onEvent(context, "add_game_time_ad_click");
    }
}
