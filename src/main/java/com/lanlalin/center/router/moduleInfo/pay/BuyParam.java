package com.lanlalin.center.router.moduleInfo.pay;

/**
 * What the user buys from the pay server.
 */
public class BuyParam {
    private final String productId;

    public BuyParam(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
