package com.lanlalin.center.entity;

/**
 * A third-party login bound to the account; platform is e.g. "email", "google" or "facebook".
 */
public class ThirdPartyInfo {
    private String platform;

    public String getPlatform() {
        return platform;
    }
}
