package com.lanlalin.center.web;

import android.content.Context;

import com.lanlalin.center.entity.DressPreviewPic;
import com.lanlalin.center.entity.PayUserInfo;
import com.lanlalin.center.entity.VideoStarConfig;
import com.lanlalin.common.base.web.OnResponseListener;

/**
 * The user service's calls that the pages and the center module make.
 */
public class UserApi {

    public static void getStarCodeConfig(Context context, OnResponseListener<VideoStarConfig> listener) {
        PayServer.call(PayServer.api().starCodeConfig(PayServer.userId(), PayServer.token()), listener);
    }

    /** Another user, as the recharge page shows them when recharging for them. */
    public static void getPayUserInfo(Context context, long userId, OnResponseListener<PayUserInfo> listener) {
        PayServer.call(PayServer.api().payUserInfo(userId, PayServer.userId(), PayServer.token()), listener);
    }

    /** The preview picture of item id of type ("decoration", "suit"). */
    public static void loadDressPreviewPic(Context context, String id, String type,
                                           OnResponseListener<DressPreviewPic> listener) {
        CenterCalls.call(CenterCalls.api().loadDressPreviewPic(id, type), listener);
    }
}
