package com.lanlalin.center.entity;

/**
 * The VIP state after buying or extending VIP.
 */
public class BuyVipEntity {
    private int vip;
    private long expireTime;

    public int getVip() {
        return vip;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
