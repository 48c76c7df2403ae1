package com.lanlalin.center.web;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.base.web.rxjava2.BaseSubscriber2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the pay server's calls: off the main thread, answered on it through BaseSubscriber2's
 * mapping of the server's codes.
 */
public class PayServer {

    public static IPayApi api() {
        return ApiClient.create(IPayApi.class);
    }

    public static Long userId() {
        return AccountCenter.newInstance().userId.get();
    }

    public static String token() {
        return AccountCenter.newInstance().token.get();
    }

    public static <T> void call(Observable<HttpResponse<T>> request, OnResponseListener<T> listener) {
        call(request, listener, true);
    }

    /** As call, with or without BaseSubscriber2's network check before the request. */
    static <T> void call(Observable<HttpResponse<T>> request, OnResponseListener<T> listener, boolean checkNetwork) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber2<T, HttpResponse<T>>(listener) {
                    @Override
                    public boolean isCheckNetwork() {
                        return checkNetwork;
                    }
                });
    }
}
