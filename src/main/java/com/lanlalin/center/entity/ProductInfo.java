package com.lanlalin.center.entity;

/**
 * One product's price and what it gives.
 */
public class ProductInfo {
    private String productId;
    private String price;
    private long amount;

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public long getAmount() {
        return amount;
    }
}
