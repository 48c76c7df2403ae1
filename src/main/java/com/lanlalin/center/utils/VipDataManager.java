package com.lanlalin.center.utils;

import com.lanlalin.center.entity.VipSubInfo;

/**
 * Keeps the VIP subscription info last loaded from the pay server.
 */
public class VipDataManager {
    private static final VipDataManager INSTANCE = new VipDataManager();

    private volatile VipSubInfo vipSubInfo;

    public static VipDataManager getInstance() {
        return INSTANCE;
    }

    public VipSubInfo getVipSubInfo() {
        return vipSubInfo;
    }

    public void setVipSubInfo(VipSubInfo vipSubInfo) {
        this.vipSubInfo = vipSubInfo;
    }
}
