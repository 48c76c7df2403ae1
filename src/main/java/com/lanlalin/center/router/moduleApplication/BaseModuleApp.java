package com.lanlalin.center.router.moduleApplication;

import com.lanlalin.center.R;
import com.lanlalin.common.base.app.BaseApplication;

/**
 * What every module knows of the app build it is part of; the values are settings.
 */
public class BaseModuleApp {

    /** Whether this build is the one sold through Garena (res/values/strings_pay.xml). */
    public static boolean isGarenaChannel() {
        return BaseApplication.getContext().getResources().getBoolean(R.bool.garena_channel);
    }
}
