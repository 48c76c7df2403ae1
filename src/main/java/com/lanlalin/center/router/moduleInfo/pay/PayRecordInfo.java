package com.lanlalin.center.router.moduleInfo.pay;

/**
 * One line of the recharge history.
 */
public class PayRecordInfo {
    private String productId;
    private long createTime;

    public String getProductId() {
        return productId;
    }

    public long getCreateTime() {
        return createTime;
    }
}
