package com.lanlalin.adsoversea.utils;

import android.content.Context;

import com.lanlalin.center.utils.MultiProcessSharedUtils;
import com.lanlalin.indiegame.entity.AppInfoCenter;

/**
 * When a rewarded ad may be offered.
 */
public class AdsTimeUtils {
    // written when a reward ad is watched to its end (NavigationViewModel)
    private static final String KEY_FINISH_TIME = "watch.reward.ads.finish.time";

    /**
     * Only to a signed-in user, and only once the ads cool-down (AdsCdConfig.adsVideoInterval
     * seconds) has passed since the last reward ad was finished. type is the ad's kind (2: the
     * diamond ad); all kinds share the cool-down.
     */
    public static boolean isShowAds(Context context, int type, Long userId) {
        if (userId == null || userId <= 0) {
            return false;
        }
        long finishTime = MultiProcessSharedUtils.getLong(context, KEY_FINISH_TIME, 0L);
        long interval = AppInfoCenter.newInstance().getAdsCdConfig().getAdsVideoInterval() * 1000L;
        return System.currentTimeMillis() - finishTime >= interval;
    }
}
