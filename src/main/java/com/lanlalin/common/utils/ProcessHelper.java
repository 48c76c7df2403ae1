/*
 * Finds the name of the current process. On API 28 and up it comes from
 * Application.getProcessName; on older versions it comes from matching this pid against the
 * running app processes that ActivityManager lists.
 */
package com.lanlalin.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class ProcessHelper {

    private ProcessHelper() {
    }

    /**
     * The name of the process this code runs in, or null when the system does not tell it.
     */
    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running-process list can be null, and a pid with no match also ends in null.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
