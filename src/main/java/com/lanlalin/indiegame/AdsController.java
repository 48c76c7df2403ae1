package com.lanlalin.indiegame;

import android.app.Activity;

import com.lanlalin.center.router.manager.AdsManager;
import com.lanlalin.common.messenger.Messenger;

/**
 * The home page's rewarded ads, over AdsManager: whether one is ready, showing one (never two at
 * once), and where the page stands (gameFrom: 1 on the home page, -1 while the home page asks for
 * storage access).
 */
public class AdsController {
    private static AdsController instance;

    private boolean showingAds;
    private int gameFrom = 1;
    private boolean adsInitialized;

    public static synchronized AdsController getInstance() {
        if (instance == null) {
            instance = new AdsController();
        }
        return instance;
    }

    public void setGameFrom(int gameFrom) {
        this.gameFrom = gameFrom;
    }

    public int getGameFrom() {
        return gameFrom;
    }

    public void setShowingAds(boolean showingAds) {
        this.showingAds = showingAds;
    }

    public boolean isAdsReady() {
        return AdsManager.isVideoLoaded();
    }

    public void showAds(String placement) {
        if (!showingAds) {
            showingAds = true;
            AdsManager.showRewardAds(placement);
        }
    }

    /**
     * Tells the network the placement is about to be offered, so it has an ad for it.
     */
    public void loadAds(String placement) {
        AdsManager.reportPlacement(placement);
    }

    /**
     * The first time the home page shows, the ads network is set up (NavigationViewModel's
     * "token.init.ads"); its ready ad then shows the ad button.
     */
    public void onResume(Activity activity) {
        if (!adsInitialized) {
            adsInitialized = true;
            Messenger.getDefault().sendNoMsg("token.init.ads");
        }
    }

    public void onPause(Activity activity) {
        // the network's ads run in their own dialog: nothing to pause
    }

    public void onDestroy(Activity activity) {
        showingAds = false;
    }
}
