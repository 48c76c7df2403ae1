package com.lanlalin.indiegame.view.fragment.start;

import android.provider.Settings;
import android.util.Log;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.indiegame.web.HomeRequest;

import rx.schedulers.Schedulers;

/**
 * Work done once per app run when the home page first shows: the device is counted for today
 * (IUserApi.countDaily).
 */
public class StartTasks {
    private static final String APP_TYPE = "indiegame";
    private static boolean executed;

    public static synchronized void execute() {
        if (executed) {
            return;
        }
        executed = true;
        String deviceId = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        HomeRequest.userApi().countDaily(APP_TYPE, deviceId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, error -> Log.w("StartTasks", "daily count failed", error));
    }
}
