package com.lanlalin.common.base.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The application every module reaches through static getters; the app's own Application extends it.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static BaseApplication getApp() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * The version name the app is built with, as its package declares it; null when it declares none.
     */
    public String getMetaDataAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
