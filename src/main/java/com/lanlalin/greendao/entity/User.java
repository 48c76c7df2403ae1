package com.lanlalin.greendao.entity;

/**
 * A user as the server returns it, with the balances of the three currencies.
 */
public class User {
    private long golds;
    private long diamonds;
    private long gDiamonds;

    public long getGolds() {
        return golds;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public long getGDiamonds() {
        return gDiamonds;
    }
}
