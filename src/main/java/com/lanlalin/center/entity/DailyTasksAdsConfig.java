package com.lanlalin.center.entity;

/**
 * Today's watch-an-ad offer on the recharge page; remainTime is how many rewards are left today.
 */
public class DailyTasksAdsConfig {
    private int remainTime;
    private String icon;
    private String desc;

    public int getRemainTime() {
        return remainTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }
}
