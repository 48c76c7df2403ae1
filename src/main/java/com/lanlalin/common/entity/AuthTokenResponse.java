package com.lanlalin.common.entity;

/**
 * The token that the server issues to an account for the game framework.
 */
public class AuthTokenResponse {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
