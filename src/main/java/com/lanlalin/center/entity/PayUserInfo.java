/*
 * Read-only record: six private fields with getters, and no setter or constructor here changes
 * them.
 */
package com.lanlalin.center.entity;

/**
 * Another user as the recharge page shows them when recharging for them.
 */
public class PayUserInfo {
    /**
     * A primitive long, so an unset id reads as 0, not null.
     */
    private long userId;
    private String name;
    private String picUrl;
    private String avatarFrame;
    private String colorfulNickName;
    private String region;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getColorfulNickName() {
        return colorfulNickName;
    }

    public String getRegion() {
        return region;
    }
}
