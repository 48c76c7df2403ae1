/*
 * Turns Google Play Billing outcomes into PayOrder records and hands each one to
 * ChannelManager.onProcessOrders with the application context. Success builds status 1 and
 * consumption builds status 4. The BillingResult failure path maps to status 2, 3, 7 or 8 with a
 * localized message, then calls the int-status overload. Only sendPayOkWithExtras can pass true as
 * the last flag; every other method passes false.
 */
package com.lanlalin.googlepay.billing;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lanlalin.center.router.manager.ChannelManager;
import com.lanlalin.center.router.moduleInfo.pay.PayOrder;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.googlepay.R;

public class PayMessenger {

    /**
     * Status 4 marks a consumed purchase, and extras goes straight into the PayOrder's text slot.
     */
    public static void sendConsumeOk(boolean isSubscribe,String extras, Purchase purchase){
        PayOrder payOrder = new PayOrder(4, isSubscribe, extras, purchase);
        ChannelManager.onProcessOrders(BaseApplication.getContext(), payOrder, false);
    }

    /**
     * Order matters. USER_CANCELED is checked first, so a cancel carrying the v3 debug text still
     * reports status 3. The debug-text check comes before SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE
     * and DEVELOPER_ERROR, so status 7 wins over 8.
     */
    public static void sendNotOK(BillingResult billingResult,boolean isSubscribe,@Nullable Purchase purchase){
        int status;
        String message;
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
            status = 3;
            message = BaseApplication.getContext().getString(R.string.base_recharge_cancel_buy);
        }else if (billingResult.getDebugMessage()!=null && billingResult.getDebugMessage().contains("Error checking for billing v3 support.")){
            status = 7;
            message = BaseApplication.getContext().getString(R.string.base_recharge_google_play_no_login);
        }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE || billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR){
            status = 8;
            message = BaseApplication.getContext().getString(R.string.base_recharge_failed);
        }else{
            status = 2;
            message = BaseApplication.getContext().getString(R.string.base_recharge_failed);
        }
        // The localized message rides in the PayOrder's extras argument, because the overload
        // below passes that argument unchanged to the constructor.
        sendNotOK(status,isSubscribe,message,purchase);
    }

    /**
     * Status 1 with the caller's extras in the text slot, unlike sendPayOkWithExtras, which builds
     * its own text.
     */
    public static void sendPayOk(boolean isSubscribe,Purchase purchase,String extras){
        PayOrder payOrder = new PayOrder(1, isSubscribe, extras, purchase);
        ChannelManager.onProcessOrders(BaseApplication.getContext(), payOrder, false);
    }

    public static void sendPayOkWithExtras(boolean isSubscribe,Purchase purchase,String extras){
        // The text slot gets a success message built from the first SKU, so purchase.getSkus()
        // must be non-empty or get(0) throws. The caller's extras are attached separately through
        // setExtras.
        PayOrder payOrder = new PayOrder(1, isSubscribe, "购买"+purchase.getSkus().get(0)+"成功", purchase);
        payOrder.setExtras(extras);
        // The flag is true only when extras is non-empty and contains the substring gameType. Null
        // or an empty string gives false, and so does any text without that substring.
        ChannelManager.onProcessOrders(BaseApplication.getContext(), payOrder, !TextUtils.isEmpty(extras) && extras.contains("gameType") );
    }

    /**
     * This is the shared sink for the BillingResult overload. Callers that already have a status
     * code can also call it directly.
     */
    public static void sendNotOK(int status, boolean isSubscribe, String extras, Purchase purchase){
        PayOrder payOrder = new PayOrder(status, isSubscribe, extras, purchase);
        ChannelManager.onProcessOrders(BaseApplication.getContext(), payOrder, false);
    }
}
