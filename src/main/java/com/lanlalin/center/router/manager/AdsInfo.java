package com.lanlalin.center.router.manager;

import android.os.SystemClock;

/**
 * The rewarded ad being shown (its placement and, for the old engine, the game's ad type and
 * params) and the interstitial pacing.
 */
public class AdsInfo {
    /** No interstitial within this time of a login. */
    private static final long INTERSTITIAL_INTERVAL = 60_000L;

    private boolean inGame;
    private boolean completed;
    private String placement;
    private int gameIntType;
    private String gameParams;
    private long interstitialTime = -INTERSTITIAL_INTERVAL;

    public boolean isInGame() {
        return inGame;
    }

    public void setInGame(boolean inGame) {
        this.inGame = inGame;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public int getGameIntType() {
        return gameIntType;
    }

    public void setGameIntType(int gameIntType) {
        this.gameIntType = gameIntType;
    }

    public String getGameParams() {
        return gameParams;
    }

    public void setGameParams(String gameParams) {
        this.gameParams = gameParams;
    }

    public void initInterstitialTime() {
        interstitialTime = SystemClock.elapsedRealtime();
    }

    public boolean isInterstitialDue() {
        return SystemClock.elapsedRealtime() - interstitialTime >= INTERSTITIAL_INTERVAL;
    }
}
