package com.lanlalin.indiegame.entity;

/**
 * The body of a sign-in or registration; a visitor is known by its device.
 */
public class LoginRegisterAccountForm {
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
