/*
 * Implements the recharge service contract by handing product lookup, VIP, subscription,
 * extended-VIP and balance-recharge calls to RechargeApi. Results reach the caller asynchronously
 * through the OnResponseListener it supplies; this class neither reads nor changes them.
 * openRecharge opens a recharge screen through TemplateHelper. It reads the app config on each
 * call, so a changed new-recharge flag takes effect the next time the screen is opened.
 */
package com.lanlalin.googlepay.service;

import android.content.Context;
import android.os.Bundle;

import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.center.entity.BuyVipEntity;
import com.lanlalin.center.entity.ProductInfo;
import com.lanlalin.center.entity.RechargeEntity;
import com.lanlalin.center.router.moduleApi.IRechargeService;
import com.lanlalin.center.router.moduleInfo.pay.BuyParam;
import com.lanlalin.center.utils.TemplateHelper;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.googlepay.R;
import com.tradplus.ads.NewRechargeFragment;
import com.tradplus.ads.OldRechargeFragment;
import com.tradplus.ads.RechargeApi;

/**
 * Each purchase call builds a fresh RechargeApi, so this service keeps no state between calls.
 */
public class BaseRechargeService implements IRechargeService {


    @Override
    public void init(Context context) {
        // Only defers to the interface's default init and adds no setup of its own.
        IRechargeService.super.init(context);
    }

    @Override
    public void getProductInfo(Context context, String productId, OnResponseListener<ProductInfo> listener) {
        // productId is passed through unchecked, and the listener receives whatever RechargeApi
        // reports.
        new RechargeApi().getProductInfo(context, productId, listener);
    }

    @Override
    public void buyVip(Context context, BuyParam vipParams,OnResponseListener<BuyVipEntity> listener) {
        // The same listener type is used by buySubs and buyVipExtend, so callers can share one
        // handler for all three.
        new RechargeApi().buyVip(context, vipParams, listener);
    }

    @Override
    public void buySubs(Context context, BuyParam buyParam, OnResponseListener<BuyVipEntity> listener) {
        new RechargeApi().buySubs(context, buyParam, listener);
    }

    @Override
    public void buyVipExtend(Context context, BuyParam vipParams, OnResponseListener<BuyVipEntity> listener) {
        new RechargeApi().buyVipExtend(context, vipParams, listener);
    }

    @Override
    public void recharge(Context context, BuyParam inrParams, OnResponseListener<RechargeEntity> listener) {
        // Unlike the VIP paths, this reports a RechargeEntity to the listener.
        new RechargeApi().recharge(context, inrParams, listener);
    }

    /**
     * The new-recharge config flag picks NewRechargeFragment over OldRechargeFragment.
     * isOpenRechargeHistory adds the history icon. args is passed only when non-null, so all four
     * cases choose the matching overload.
     */
    @Override
    public void openRecharge(Context context, boolean isOpenRechargeHistory, Bundle args) {
        // The title is resolved once and shared by all eight launch branches.
        String titleStr = context.getString(R.string.me_recharge);
        // The config is read at call time, so whichever value is current when the screen opens
        // decides which fragment class is started.
        if (AppInfoCenter.newInstance().getAppConfig().isOpenNewRecharge()){
            // The history icon resource is passed only in this branch and its twin in the
            // old-fragment branch.
            if(isOpenRechargeHistory){
                if(args == null) {
                    TemplateHelper.startTemplate(context, NewRechargeFragment.class, titleStr, R.mipmap.ic_recharge_history);
                }else{
                    TemplateHelper.startTemplate(context, NewRechargeFragment.class, titleStr, R.mipmap.ic_recharge_history, args);
                }
            }else{
                if(args == null) {
                    TemplateHelper.startTemplate(context, NewRechargeFragment.class, titleStr);
                }else{
                    TemplateHelper.startTemplate(context, NewRechargeFragment.class, titleStr, args);
                }
            }
        }else {
            // These four calls mirror the ones above with OldRechargeFragment, so a change to one
            // side usually needs the same change here.
            if(isOpenRechargeHistory){
                if(args == null) {
                    TemplateHelper.startTemplate(context, OldRechargeFragment.class, titleStr, R.mipmap.ic_recharge_history);
                }else{
                    TemplateHelper.startTemplate(context, OldRechargeFragment.class, titleStr, R.mipmap.ic_recharge_history, args);
                }
            }else{
                if(args == null) {
                    TemplateHelper.startTemplate(context, OldRechargeFragment.class, titleStr);
                }else{
                    TemplateHelper.startTemplate(context, OldRechargeFragment.class, titleStr, args);
                }
            }
        }
    }
}
