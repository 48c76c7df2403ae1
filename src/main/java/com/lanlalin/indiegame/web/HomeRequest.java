package com.lanlalin.indiegame.web;

import android.util.Log;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.web.ApiClient;
import com.lanlalin.common.base.web.HttpResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The home page's server calls: the APIs, the signed-in user's headers, and one way to run a call.
 */
public final class HomeRequest {
    private static final String TAG = "HomeRequest";

    private HomeRequest() {
    }

    public static IHomeApi api() {
        return ApiClient.create(IHomeApi.class);
    }

    public static IUserApi userApi() {
        return ApiClient.create(IUserApi.class);
    }

    public static Long userId() {
        return AccountCenter.newInstance().userId.get();
    }

    public static String token() {
        return AccountCenter.newInstance().token.get();
    }

    /**
     * Runs the call off the main thread and hands a successful answer's data to onData on the main
     * thread. A refused or failed call is only logged: the page keeps what it shows.
     */
    public static <T> void call(Observable<HttpResponse<T>> request, Action1<T> onData) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == HttpResponse.SUCCESS_CODE) {
                        onData.call(response.getData());
                    } else {
                        Log.w(TAG, "refused: " + response.getCode() + " " + response.getMessage());
                    }
                }, error -> Log.w(TAG, "failed", error));
    }
}
