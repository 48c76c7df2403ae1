package com.lanlalin.greendao.entity;

/**
 * The account the server makes for a visitor sign-in, with its access token.
 */
public class Visitor {
    private long userId;
    private String accessToken;

    public long getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
