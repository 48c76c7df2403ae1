/*
 * Wraps the pay server's endpoints as static methods. Each method builds its arguments, takes the
 * endpoint from PayServer.api together with the current userId and token, and passes the call and
 * the listener to PayServer.call. None of the methods uses its Context parameter. Order bodies
 * come from the order helper and purchase bodies from the buy helper.
 */
package com.lanlalin.googlepay.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lanlalin.center.entity.BuyVipEntity;
import com.lanlalin.center.entity.FirstTopUp;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.center.entity.ProductInfo;
import com.lanlalin.center.entity.RechargeEntity;
import com.lanlalin.center.entity.ReceiveTaskReward;
import com.lanlalin.center.entity.StarCodeUser;
import com.lanlalin.center.router.moduleInfo.pay.BuyParam;
import com.lanlalin.center.router.moduleInfo.pay.PayRecordInfo;
import com.lanlalin.center.router.moduleInfo.pay.PaySignatureInfo;
import com.lanlalin.center.router.moduleInfo.pay.ThirdPayResponse;
import com.lanlalin.center.router.moduleInfo.pay.VipProductResponse;
import com.lanlalin.center.web.PayServer;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.lanlalin.center.web.PayServer.api;
import static com.lanlalin.center.web.PayServer.token;
import static com.lanlalin.center.web.PayServer.userId;

/**
 * The pay server's calls of the Google Play pay flow and of the pay pages, one server call each.
 * The answer reaches the listener on the main thread.
 */
public class PayApi {

    /**
     * Places the server order for a one-time product; the answer is the obfuscated account id the
     * billing flow is launched with.
     */
    public static void putDisposableOrder(Context context, String productId, String extras, OnResponseListener<String> listener) {
        // The two order methods differ only in the type field: INAPP here and SUBS in putSubOrder.
        // For example, productId "gem_100" gives a body of productId "gem_100", the given extras
        // and type "inapp".
        PayServer.call(api().putOrder(order(productId, extras, BillingClient.ProductType.INAPP), userId(), token()), listener);
    }

    /**
     * Same order body as putDisposableOrder, but typed SUBS for a subscription product.
     */
    public static void putSubOrder(Context context, String productId, String extras, OnResponseListener<String> listener) {
        PayServer.call(api().putOrder(order(productId, extras, BillingClient.ProductType.SUBS), userId(), token()), listener);
    }

    /**
     * Has the server check a Google Play purchase and deliver what it bought, to the user its
     * order names. A purchase is delivered once; asking again answers the same reward.
     */
    public static void verifyPurchase(Context context, Purchase purchase, String extras, OnResponseListener<ReceiveTaskReward> listener) {
        Map<String, String> body = new HashMap<>();
        // Only the purchase's first product id is sent; a purchase with no products sends an empty
        // id instead of throwing.
        body.put("productId", purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0));
        body.put("purchaseToken", purchase.getPurchaseToken());
        // extras goes through unchanged, next to the purchase token the server checks.
        body.put("extras", extras);
        PayServer.call(api().verifyPurchase(body, userId(), token()), listener);
    }

    /**
     * kind is passed to the productInfo endpoint exactly as given.
     */
    public static void getProductInfo(Context context, String kind, OnResponseListener<ProductInfo> listener) {
        PayServer.call(api().productInfo(kind, userId(), token()), listener);
    }

    public static void vipProductsList(Context context, OnResponseListener<VipProductResponse> listener) {
        // The two VIP lists differ only in the product type they request: INAPP here and SUBS in
        // vipSubsProductsList.
        PayServer.call(api().vipProducts(BillingClient.ProductType.INAPP, userId(), token()), listener);
    }

    public static void vipSubsProductsList(Context context, OnResponseListener<VipProductResponse> listener) {
        PayServer.call(api().vipProducts(BillingClient.ProductType.SUBS, userId(), token()), listener);
    }

    public static void firstTopUp(Context context, OnResponseListener<FirstTopUp> listener) {
        PayServer.call(api().firstTopUp(userId(), token()), listener);
    }

    public static void showThirdPartPayList(Context context, String amount, OnResponseListener<ThirdPayResponse> listener) {
        // amount is sent as the string the caller formatted, with no parsing here.
        PayServer.call(api().thirdPartyChannels(amount, userId(), token()), listener);
    }

    public static void getPaySignature(Context context, OnResponseListener<PaySignatureInfo> listener) {
        PayServer.call(api().paySignature(userId(), token()), listener);
    }

    public static void rechargeHistory(Context context, int pageIndex, int pageSize, OnResponseListener<PageData<PayRecordInfo>> listener) {
        // pageIndex and pageSize go straight to the server, and the answer is one PageData page
        // together with the total item count.
        PayServer.call(api().records(pageIndex, pageSize, userId(), token()), listener);
    }

    public static void isShowThirdPart(Context context, OnResponseListener<Boolean> listener) {
        PayServer.call(api().showThirdParty(userId(), token()), listener);
    }

    public static void productsListAndAdsAndVipList(Context context, OnResponseListener<List<ProductEntity>> listener) {
        // The three product lists differ only in the two booleans passed to products: true, true
        // here; true, false in productsListAndAds; false, false in productsList.
        PayServer.call(api().products(true, true, userId(), token()), listener);
    }

    public static void productsListAndAds(Context context, OnResponseListener<List<ProductEntity>> listener) {
        PayServer.call(api().products(true, false, userId(), token()), listener);
    }

    public static void productsList(Context context, OnResponseListener<List<ProductEntity>> listener) {
        PayServer.call(api().products(false, false, userId(), token()), listener);
    }

    public static void buyVip(Context context, BuyParam buyParam, StarCodeUser starCodeUser, OnResponseListener<BuyVipEntity> listener) {
        // buyVip, buyVipExtend and buySubs share one body built by buy and differ only in the
        // first argument: "buy", "extend" or "subs".
        PayServer.call(api().buyVip("buy", buy(buyParam, starCodeUser), userId(), token()), listener);
    }

    public static void buyVipExtend(Context context, BuyParam buyParam, StarCodeUser starCodeUser, OnResponseListener<BuyVipEntity> listener) {
        PayServer.call(api().buyVip("extend", buy(buyParam, starCodeUser), userId(), token()), listener);
    }

    public static void buySubs(Context context, BuyParam buyParam, StarCodeUser starCodeUser, OnResponseListener<BuyVipEntity> listener) {
        PayServer.call(api().buyVip("subs", buy(buyParam, starCodeUser), userId(), token()), listener);
    }

    public static void rechargeGift(Context context, BuyParam buyParam, OnResponseListener<RechargeEntity> listener) {
        // Gift recharges pass a null star-code user, so no starCodeUserId is sent; recharge uses
        // "product" and may carry one.
        PayServer.call(api().recharge("gift", buy(buyParam, null), userId(), token()), listener);
    }

    public static void recharge(Context context, BuyParam buyParam, StarCodeUser starCodeUser, OnResponseListener<RechargeEntity> listener) {
        PayServer.call(api().recharge("product", buy(buyParam, starCodeUser), userId(), token()), listener);
    }

    public static void updateMoney(Context context, OnResponseListener<RechargeEntity> listener) {
        PayServer.call(api().money(userId(), token()), listener);
    }

    /**
     * Builds the putOrder body. HashMap accepts nulls, so a null extras is stored as a null value.
     */
    private static Map<String, String> order(String productId, String extras, String type) {
        Map<String, String> order = new HashMap<>();
        order.put("productId", productId);
        order.put("extras", extras);
        order.put("type", type);
        return order;
    }

    /** A star-code user with id 0 is none. */
    private static Map<String, String> buy(BuyParam buyParam, StarCodeUser starCodeUser) {
        Map<String, String> buy = new HashMap<>();
        buy.put("productId", buyParam.getProductId());
        // userId 123 adds starCodeUserId "123", while a null user or userId 0 leaves the body with
        // productId only.
        if (starCodeUser != null && starCodeUser.getUserId() != 0) {
            buy.put("starCodeUserId", String.valueOf(starCodeUser.getUserId()));
        }
        return buy;
    }
}
