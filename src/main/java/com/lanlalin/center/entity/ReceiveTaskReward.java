package com.lanlalin.center.entity;

/**
 * What a delivered purchase gave the user.
 */
public class ReceiveTaskReward {
    private String productId;
    private long amount;

    public String getProductId() {
        return productId;
    }

    public long getAmount() {
        return amount;
    }
}
