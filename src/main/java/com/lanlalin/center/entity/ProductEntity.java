package com.lanlalin.center.entity;

import java.io.Serializable;

/**
 * A product on sale, with its ids in the Garena shop when sold there.
 */
public class ProductEntity implements Serializable {
    private String productId;
    private String price;
    private String garenaProductId;
    private String gopId;

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getGarenaProductId() {
        return garenaProductId;
    }

    public String getGopId() {
        return gopId;
    }
}
