package com.lanlalin.center.entity;

/**
 * The balances after a recharge, a top-up reward or a money refresh.
 */
public class RechargeEntity {
    private long gDiamonds;
    private long diamonds;
    private long golds;
    private long gDiamondsProfit;
    private long money;

    public long getgDiamonds() {
        return gDiamonds;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public long getGolds() {
        return golds;
    }

    public long getgDiamondsProfit() {
        return gDiamondsProfit;
    }

    public long getMoney() {
        return money;
    }
}
