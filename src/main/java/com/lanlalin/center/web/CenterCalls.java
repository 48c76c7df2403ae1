package com.lanlalin.center.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;

import io.reactivex.Observable;

/**
 * Runs ICenterApi's calls the way PayServer runs the pay server's, but without the network check.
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
        PayServer.call(request, listener, false);
    }
}
