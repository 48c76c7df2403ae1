package com.lanlalin.indiegame.entity;

/**
 * The ads cool-downs of the app config.
 */
public class AdsCdConfig {
    /**
     * Seconds between two offers of the rewarded ad.
     */
    private long adsVideoInterval = 30;

    public long getAdsVideoInterval() {
        return adsVideoInterval;
    }
}
