/*
 * A plain holder: getProducts hands back the product list as stored, null when never set.
 */
package com.lanlalin.center.router.moduleInfo.pay;

import com.lanlalin.center.entity.ProductEntity;

import java.util.List;

/**
 * The VIP products on sale.
 */
public class VipProductResponse {
    private List<ProductEntity> products;

    public List<ProductEntity> getProducts() {
        return products;
    }
}
