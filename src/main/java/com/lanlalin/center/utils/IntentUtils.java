package com.lanlalin.center.utils;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.center.R;
import com.lanlalin.center.router.manager.BillingManager;
import com.lanlalin.center.view.dialog.OneButtonDialog;

/**
 * Starts the app's pages and flows from anywhere.
 */
public class IntentUtils {

    /**
     * Starts the Google Play purchase of productId on the activity; params become the order.
     * isGame tells that the game asked for it, so the results also go back to the game.
     */
    public static void startGooglePayActivity(Activity activity, String productId, String params, boolean isGame) {
        BillingManager.startPay(activity, productId, null, params, null, isGame);
    }

    /**
     * The same with the game's own parameters, which then make the order.
     */
    public static void startGooglePayActivity(Activity activity, String productId, String params, String gameParams, boolean isGame) {
        BillingManager.startPay(activity, productId, null, params, gameParams, isGame);
    }

    /**
     * Asks a user who has no password yet to set one, so that the account and what was bought
     * with it are not lost. Only a cancelable prompt can be closed without its button.
     */
    public static void startPasswordSettingDialog(Context context, boolean cancelable) {
        OneButtonDialog dialog = new OneButtonDialog(context).setDetailText(context.getString(R.string.password_setting_tip));
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
