package com.lanlalin.common.base.web;

/**
 * Receives the outcome of a server call: the data, a service error with its message, or a
 * failure of the server or the connection.
 */
public interface OnResponseListener<T> {
    void onSuccess(T result);

    void onError(int code, String message);

    void onServerError(int code);
}
