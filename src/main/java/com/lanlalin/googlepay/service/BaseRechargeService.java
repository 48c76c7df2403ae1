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
import com.tradplus.ads.bk4;
import com.tradplus.ads.f63;
import com.tradplus.ads.g24;
import com.tradplus.ads.nj4;

/**
 * Each purchase call builds a fresh bk4, so this service keeps no state between calls.
 */
public class BaseRechargeService implements IRechargeService {


    @Override
    public void init(Context context) {
        f63.a(this, context);
    }

    @Override
    public void getProductInfo(Context context, String productId, OnResponseListener<ProductInfo> listener) {
        new bk4().g(context, productId, listener);
    }

    @Override
    public void buyVip(Context context, BuyParam vipParams,OnResponseListener<BuyVipEntity> listener) {
        new bk4().c(context, vipParams, listener);
    }

    @Override
    public void buySubs(Context context, BuyParam buyParam, OnResponseListener<BuyVipEntity> listener) {
        new bk4().b(context, buyParam, listener);
    }

    @Override
    public void buyVipExtend(Context context, BuyParam vipParams, OnResponseListener<BuyVipEntity> listener) {
        new bk4().d(context, vipParams, listener);
    }

    @Override
    public void recharge(Context context, BuyParam inrParams, OnResponseListener<RechargeEntity> listener) {
        new bk4().l(context, inrParams, listener);
    }

    /**
     * The new-recharge config flag picks g24 over nj4. isOpenRechargeHistory adds the history
     * icon. args is passed only when non-null, so all four cases choose the matching overload.
     */
    @Override
    public void openRecharge(Context context, boolean isOpenRechargeHistory, Bundle args) {
        String titleStr = context.getString(R.string.me_recharge);
        if (AppInfoCenter.newInstance().getAppConfig().isOpenNewRecharge()){
            if(isOpenRechargeHistory){
                if(args == null) {
                    TemplateHelper.startTemplate(context, g24.class, titleStr, R.mipmap.ic_recharge_history);
                }else{
                    TemplateHelper.startTemplate(context, g24.class, titleStr, R.mipmap.ic_recharge_history, args);
                }
            }else{
                if(args == null) {
                    TemplateHelper.startTemplate(context, g24.class, titleStr);
                }else{
                    TemplateHelper.startTemplate(context, g24.class, titleStr, args);
                }
            }
        }else {
            if(isOpenRechargeHistory){
                if(args == null) {
                    TemplateHelper.startTemplate(context, nj4.class, titleStr, R.mipmap.ic_recharge_history);
                }else{
                    TemplateHelper.startTemplate(context, nj4.class, titleStr, R.mipmap.ic_recharge_history, args);
                }
            }else{
                if(args == null) {
                    TemplateHelper.startTemplate(context, nj4.class, titleStr);
                }else{
                    TemplateHelper.startTemplate(context, nj4.class, titleStr, args);
                }
            }
        }
    }
}
