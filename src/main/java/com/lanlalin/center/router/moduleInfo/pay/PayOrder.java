package com.lanlalin.center.router.moduleInfo.pay;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

/**
 * One billing outcome handed to ChannelManager.onProcessOrders. status: 1 paid, 2 failed, 3
 * cancelled, 4 consumed, 5 acknowledge failed, 7 Play not signed in, 8 billing unavailable.
 * extras is the order's text: the app's order parameters, or a message for the user.
 */
public class PayOrder {
    private final int status;
    private final boolean isSubscribe;
    private String extras;
    @Nullable
    private final Purchase purchase;

    public PayOrder(int status, boolean isSubscribe, String extras, @Nullable Purchase purchase) {
        this.status = status;
        this.isSubscribe = isSubscribe;
        this.extras = extras;
        this.purchase = purchase;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    @Nullable
    public Purchase getPurchase() {
        return purchase;
    }
}
