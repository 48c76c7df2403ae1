package com.lanlalin.common.base.web;

/**
 * Passes an answer of the server on to its listener.
 */
public interface IOnResponseAdapter<T> {
    void onResponse(HttpResponse<T> response, OnResponseListener<T> listener);
}
