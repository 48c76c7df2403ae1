package com.lanlalin.center.entity;

/**
 * The user's VIP subscription as the pay server knows it.
 */
public class VipSubInfo {
    private PlayerInfo playerInfo;

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    public static class PlayerInfo {
        private int vip;

        public int getVip() {
            return vip;
        }
    }
}
