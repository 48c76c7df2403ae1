package com.lanlalin.center.web;

import android.content.Context;

import com.lanlalin.center.entity.PayUserInfo;
import com.lanlalin.center.entity.VideoStarConfig;
import com.lanlalin.common.base.web.OnResponseListener;

/**
 * The user service's calls that the pages make.
 */
public class UserApi {

    public static void getStarCodeConfig(Context context, OnResponseListener<VideoStarConfig> listener) {
        PayServer.call(PayServer.api().starCodeConfig(PayServer.userId(), PayServer.token()), listener);
    }

    /** Another user, as the recharge page shows them when recharging for them. */
    public static void getPayUserInfo(Context context, long userId, OnResponseListener<PayUserInfo> listener) {
        PayServer.call(PayServer.api().payUserInfo(userId, PayServer.userId(), PayServer.token()), listener);
    }
}
