package com.lanlalin.common.base.web;

/**
 * The server's envelope around every answer: a service code, its message and the data.
 */
public class HttpResponse<T> {
    /**
     * The code of a successful answer. It is not 0, so an answer that lacks a code is not taken
     * for a success.
     */
    public static final int SUCCESS_CODE = 1;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
