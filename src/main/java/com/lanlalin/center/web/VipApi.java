/*
 * Wraps one pay-server request in PayServer.call, which subscribes on an IO thread and answers the
 * listener on the main thread.
 */
package com.lanlalin.center.web;

import android.content.Context;

import com.lanlalin.center.entity.VipSubInfo;
import com.lanlalin.common.base.web.OnResponseListener;

/**
 * The VIP calls of the pay server.
 */
public class VipApi {

    public static void getSubscribeInfo(Context context, OnResponseListener<VipSubInfo> listener) {
        PayServer.call(PayServer.api().vipSubscribeInfo(PayServer.userId(), PayServer.token()), listener);
    }
}
