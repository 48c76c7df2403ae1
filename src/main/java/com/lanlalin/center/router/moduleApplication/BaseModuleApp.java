package com.lanlalin.center.router.moduleApplication;

import com.lanlalin.center.R;
import com.lanlalin.common.base.app.BaseApplication;

/**
 * What every module knows of the app build it is part of; the values are settings (res/values/report.xml).
 */
public class BaseModuleApp {

    /** The server environment this build reports to ("prod", "test", ...). */
    public static String getEnv() {
        return BaseApplication.getContext().getString(R.string.app_env);
    }

    /** The app's id at the analytics service (ThinkingData, "shushu"). */
    public static String getShushuAppId() {
        return BaseApplication.getContext().getString(R.string.shushu_app_id);
    }

    /** Whether this build is the one sold through Garena (res/values/strings_pay.xml). */
    public static boolean isGarenaChannel() {
        return BaseApplication.getContext().getResources().getBoolean(R.bool.garena_channel);
    }
}
