package com.lanlalin.indiegame.entity;

/**
 * The body of a sign-in or registration; a visitor is known by its device, a third-party account
 * by its platform and that platform's id and token.
 */
public class LoginRegisterAccountForm {
    private String deviceId;
    private String platform;
    private String openId;
    private String token;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setThirdParty(String platform, String openId, String token) {
        this.platform = platform;
        this.openId = openId;
        this.token = token;
    }
}
