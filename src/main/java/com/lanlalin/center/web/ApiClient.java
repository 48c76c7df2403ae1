package com.lanlalin.center.web;

import android.text.TextUtils;

import com.lanlalin.center.R;
import com.lanlalin.common.base.app.BaseApplication;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the server APIs (IUserApi, IBlockyUserApi, ...). The server is the one named by the
 * system property lanlalin.server.url, else by the string resource server_base_url. Calls run
 * where the caller subscribes, so callers choose their schedulers.
 */
public class ApiClient {
    public static final String SERVER_URL_PROPERTY = "lanlalin.server.url";

    private static Retrofit retrofit;

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = BaseApplication.getContext().getString(R.string.server_base_url);
        }
        return url;
    }

    /**
     * Built again when the setting names another server.
     */
    private static synchronized Retrofit getRetrofit() {
        HttpUrl baseUrl = HttpUrl.get(getBaseUrl());
        if (retrofit == null || !retrofit.baseUrl().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
