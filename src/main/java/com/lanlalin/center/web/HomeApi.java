package com.lanlalin.center.web;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.utils.ActivityCenterListCallback;

/**
 * The home page's calls, made for the signed-in user.
 */
public class HomeApi {

    /** The signed-in user's red points of each activity-centre event. */
    public static void getRedPoint(Context context, ActivityCenterListCallback callback) {
        AccountCenter account = AccountCenter.newInstance();
        CenterCalls.call(CenterCalls.api().getRedPoint(account.userId.get(), account.token.get()), callback);
    }
}
