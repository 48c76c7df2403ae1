package com.lanlalin.center.router.moduleInfo.pay;

/**
 * The signature the pay server issues for a third-party payment.
 */
public class PaySignatureInfo {
    private String signature;

    public String getSignature() {
        return signature;
    }
}
