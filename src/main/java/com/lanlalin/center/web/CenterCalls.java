package com.lanlalin.center.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.base.web.rxjava2.BaseSubscriber2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs ICenterApi's calls off the main thread and answers on it, through BaseSubscriber2's
 * mapping of the server's codes.
 */
class CenterCalls {

    static ICenterApi api() {
        return ApiClient.create(ICenterApi.class);
    }

    /**
     * No network check before the call: it would answer while the caller is still building its
     * dialog. Without a network the call itself fails, with the same code, on the main thread.
     */
    static <T> void call(Observable<HttpResponse<T>> request, OnResponseListener<T> listener) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber2<T, HttpResponse<T>>(listener) {
                    @Override
                    public boolean isCheckNetwork() {
                        return false;
                    }
                });
    }
}
