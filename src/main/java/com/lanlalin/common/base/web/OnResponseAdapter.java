package com.lanlalin.common.base.web;

/**
 * A successful answer gives the listener its data; any other code goes to onError with the
 * server's message.
 */
public class OnResponseAdapter<T> implements IOnResponseAdapter<T> {

    @Override
    public void onResponse(HttpResponse<T> response, OnResponseListener<T> listener) {
        if (listener == null) {
            return;
        }
        if (response.getCode() == HttpResponse.SUCCESS_CODE) {
            listener.onSuccess(response.getData());
        } else {
            listener.onError(response.getCode(), response.getMessage());
        }
    }
}
