/*
 * Read-only view of a user: its id, access token, the gold, diamond and gDiamond balances as
 * longs, and its profile data. It offers only getters, so nothing in this class changes a User
 * after it is made.
 */
package com.lanlalin.greendao.entity;

/**
 * A user as the server returns it, with the balances of the three currencies.
 */
public class User {
    /**
     * Primitive long, unlike Friend's boxed userId, so an unfilled value reads 0, not null.
     */
    private long userId;
    private String accessToken;
    private long golds;
    private long diamonds;
    private long gDiamonds;
    private String nickName;
    private String picUrl;
    private int sex;
    private int vip;

    public long getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getGolds() {
        return golds;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public long getGDiamonds() {
        return gDiamonds;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSex() {
        return sex;
    }

    public int getVip() {
        return vip;
    }
}
