package com.lanlalin.center.utils;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.ProcessHelper;

public class AppUtils {
    /**
     * The games run in the app's ":game" process (e.g. "com.a:game"); the app's pages in the main one.
     */
    public static boolean isGameProcess() {
        String processName = ProcessHelper.getCurrentProcessName(BaseApplication.getContext());
        return processName != null && processName.endsWith(":game");
    }
}
