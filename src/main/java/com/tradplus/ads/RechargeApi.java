/*
 * Front for the recharge page's pay calls. The product and purchase methods hand straight to
 * PayApi, passing null in its third slot. The star-code and daily-offer methods call the pay
 * server's api() through PayServer.call with the user's id and token from PayServer. Results go to
 * the caller's listener, except for the ad reward, whose listener is built here.
 */
package com.tradplus.ads;

import android.content.Context;

import com.lanlalin.center.entity.BuyVipEntity;
import com.lanlalin.center.entity.DailyTasksAdsConfig;
import com.lanlalin.center.entity.ProductInfo;
import com.lanlalin.center.entity.RechargeEntity;
import com.lanlalin.center.entity.StarCodeUser;
import com.lanlalin.center.router.manager.BillingManager;
import com.lanlalin.center.router.moduleInfo.pay.BuyParam;
import com.lanlalin.center.web.PayServer;
import com.lanlalin.center.web.UserOnError;
import com.lanlalin.center.web.error.ServerOnError;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.googlepay.billing.PayApi;

import static com.lanlalin.center.web.PayServer.api;
import static com.lanlalin.center.web.PayServer.token;
import static com.lanlalin.center.web.PayServer.userId;

/**
 * The recharge page's calls of the pay server: products and purchases (without a star code), the
 * owner of a star code, and the daily watch-an-ad offer.
 */
public class RechargeApi {

    public void getProductInfo(Context context, String productId, OnResponseListener<ProductInfo> listener) {
        PayApi.getProductInfo(context, productId, listener);
    }

    /**
     * The three buy methods and recharge differ only in the PayApi call and the result type:
     * BuyVipEntity for the VIP and subscription ones, RechargeEntity for recharge.
     */
    public void buyVip(Context context, BuyParam buyParam, OnResponseListener<BuyVipEntity> listener) {
        PayApi.buyVip(context, buyParam, null, listener);
    }

    public void buySubs(Context context, BuyParam buyParam, OnResponseListener<BuyVipEntity> listener) {
        PayApi.buySubs(context, buyParam, null, listener);
    }

    public void buyVipExtend(Context context, BuyParam buyParam, OnResponseListener<BuyVipEntity> listener) {
        PayApi.buyVipExtend(context, buyParam, null, listener);
    }

    public void recharge(Context context, BuyParam buyParam, OnResponseListener<RechargeEntity> listener) {
        PayApi.recharge(context, buyParam, null, listener);
    }

    /** The creator a star code belongs to. */
    public void getStarCodeUser(Context context, String starCode, OnResponseListener<StarCodeUser> listener) {
        // userId() and token() are read when the call is built, so the request carries the account
        // signed in at that moment.
        PayServer.call(api().starCodeUser(starCode, userId(), token()), listener);
    }

    /** Today's watch-an-ad offer. */
    public void getTopUpAdsConfig(Context context, OnResponseListener<DailyTasksAdsConfig> listener) {
        // As with the star-code call, the result and any error go to the caller's listener.
        PayServer.call(api().topUpAdsConfig(userId(), token()), listener);
    }

    /**
     * Claims the reward of an ad watched for the offer; then the money is refreshed and the offer
     * reloaded ("token.refresh.top.up.ads.config").
     */
    public void getTopUpAdsReward(Context context) {
        PayServer.call(api().topUpAdsReward(userId(), token()), new OnResponseListener<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity result) {
                BillingManager.updateUserMoney(context);
                Messenger.getDefault().sendNoMsg("token.refresh.top.up.ads.config");
            }

            @Override
            public void onError(int code, String message) {
                // A user error shows its tip by code; nothing is refreshed.
                UserOnError.showErrorTip(context, code);
            }

            @Override
            public void onServerError(int code) {
                // A server error is shown by its code alone, and the offer stays as loaded.
                ServerOnError.showOnServerError(context, code);
            }
        });
    }
}
