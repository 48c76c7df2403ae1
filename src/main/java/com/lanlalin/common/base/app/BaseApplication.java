package com.lanlalin.common.base.app;

import android.app.Application;
import android.content.Context;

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
}
