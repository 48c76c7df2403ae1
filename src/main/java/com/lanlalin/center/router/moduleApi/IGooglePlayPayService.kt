/*
 * Declares the pay service that RouteServiceManager registers under GOOGLE_PAY_SERVICE. Its
 * callers rely on this order: init runs before registration, initClient runs with the first
 * activity, startPay launches purchases, and after the pay server delivers a purchase,
 * consumeAsync or acknowledgePurchase settles it. The server queries answer through
 * OnResponseListener callbacks. @JvmSuppressWildcards keeps Java callers' generic types exact, for
 * example OnResponseListener<List<ProductEntity>> with no "? extends" wildcard.
 */
package com.lanlalin.center.router.moduleApi

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.Purchase
import com.lanlalin.center.entity.BuyVipEntity
import com.lanlalin.center.entity.FirstTopUp
import com.lanlalin.center.entity.ProductEntity
import com.lanlalin.center.entity.ProductInfo
import com.lanlalin.center.entity.RechargeEntity
import com.lanlalin.center.entity.StarCodeUser
import com.lanlalin.center.entity.VipSubInfo
import com.lanlalin.center.listener.OnLoadVipStatusListListener
import com.lanlalin.center.router.moduleInfo.pay.BuyParam
import com.lanlalin.center.router.moduleInfo.pay.PayRecordInfo
import com.lanlalin.center.router.moduleInfo.pay.PaySignatureInfo
import com.lanlalin.center.router.moduleInfo.pay.ThirdPayResponse
import com.lanlalin.center.router.moduleInfo.pay.VipProductResponse
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.common.widget.rv.pagerv.PageData
import com.lanlalin.greendao.entity.User
import rx.functions.Action1

/**
 * The Google Play pay service handed out by RouteServiceManager: the billing flow (purchase,
 * consume, acknowledge) and the pay server's calls.
 */
@JvmSuppressWildcards
interface IGooglePlayPayService {

    /**
     * RouteServiceManager calls this with the start-up context before registering the service.
     */
    fun init(context: Context)

    /** Billing results arrive through the purchases listener, so nothing is done here by default. */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * BillingManager calls this only with the first activity created, and again only once that
     * activity has been collected.
     */
    fun initClient(activity: Activity)

    fun startPay(activity: Activity, bundleId: String?, productType: String?, source: String?, bolgameOrderId: String?)

    /**
     * BillingManager passes the product id as bundleId and null as productType. The app's order
     * params go in as source, the game's params (or else the app's) as bolgameOrderId, and isGame
     * as isStation.
     */
    fun startPay(activity: Activity, bundleId: String?, productType: String?, source: String?, bolgameOrderId: String?, isStation: Boolean)

    /**
     * ChannelManager calls this with true for a purchase that does not auto-renew, once the pay
     * server has delivered it.
     */
    fun consumeAsync(purchase: Purchase, paySatusOk: Boolean)

    fun retryConsumeOnFailure(purchase: Purchase, paySatusOk: Boolean, consumeCallback: Action1<Int>?)

    /**
     * ChannelManager uses this instead of consuming when the purchase auto-renews, and passes the
     * order's extras.
     */
    fun acknowledgePurchase(purchase: Purchase, paySatusOk: Boolean, extras: String?)

    fun getProductInfo(context: Context, kind: String, responseListener: OnResponseListener<ProductInfo>)

    fun vipProductsList(context: Context, responseListener: OnResponseListener<VipProductResponse>)

    fun vipSubsProductsList(context: Context, responseListener: OnResponseListener<VipProductResponse>)

    fun firstTopUp(context: Context, responseListener: OnResponseListener<FirstTopUp>)

    fun showThirdPartPayList(context: Context, amount: String, responseListener: OnResponseListener<ThirdPayResponse>)

    fun getPaySignature(context: Context, responseListener: OnResponseListener<PaySignatureInfo>)

    fun rechargeHistory(context: Context, pageIndex: Int, pageSize: Int, responseListener: OnResponseListener<PageData<PayRecordInfo>>)

    fun isShowThirdPart(context: Context, responseListener: OnResponseListener<Boolean>)

    fun loadVipStatus(context: Context, vipSubInfo: VipSubInfo?, listener: OnLoadVipStatusListListener)

    fun productsListAndAdsAndVipList(context: Context, responseListener: OnResponseListener<List<ProductEntity>>)

    fun productsListAndAds(context: Context, responseListener: OnResponseListener<List<ProductEntity>>)

    fun productsList(context: Context, responseListener: OnResponseListener<List<ProductEntity>>)

    fun buyVip(context: Context, buyParam: BuyParam, starCodeUser: StarCodeUser?, responseListener: OnResponseListener<BuyVipEntity>)

    fun buyVipExtend(context: Context, buyParam: BuyParam, starCodeUser: StarCodeUser?, responseListener: OnResponseListener<BuyVipEntity>)

    fun buySubs(context: Context, buyParam: BuyParam, starCodeUser: StarCodeUser?, responseListener: OnResponseListener<BuyVipEntity>)

    fun rechargeGift(context: Context, buyParam: BuyParam, responseListener: OnResponseListener<RechargeEntity>)

    fun recharge(context: Context, buyParam: BuyParam, starCodeUser: StarCodeUser?, responseListener: OnResponseListener<RechargeEntity>)

    fun updateMoney(context: Context, responseListener: OnResponseListener<RechargeEntity>)

    /**
     * After a consumption, BillingManager calls this with isConsume false and no user.
     */
    fun updateUserMoney(context: Context, isConsume: Boolean, user: User?)

    fun refreshMoneyWithCallback(context: Context, isConsume: Boolean, user: User?, responseListener: OnResponseListener<RechargeEntity>)

    fun updateVipInfo(context: Context)
}
