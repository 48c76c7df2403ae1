package com.lanlalin.center.web;

import com.lanlalin.center.entity.LatestVersion;
import com.lanlalin.common.base.web.OnResponseListener;

/**
 * Calls on the server's fixed configuration, which needs no signed-in user.
 */
public class FixedApi {

    public static void checkAppVersion(OnResponseListener<LatestVersion> listener) {
        CenterCalls.call(CenterCalls.api().checkAppVersion(), listener);
    }
}
