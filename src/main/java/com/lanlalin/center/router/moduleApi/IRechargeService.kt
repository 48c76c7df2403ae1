package com.lanlalin.center.router.moduleApi

import android.content.Context
import android.os.Bundle
import com.lanlalin.center.entity.BuyVipEntity
import com.lanlalin.center.entity.ProductInfo
import com.lanlalin.center.entity.RechargeEntity
import com.lanlalin.center.router.moduleInfo.pay.BuyParam
import com.lanlalin.common.base.web.OnResponseListener

/**
 * The recharge service handed out by RouteServiceManager: the recharge page and the purchases it
 * makes with the pay server.
 */
interface IRechargeService {

    /** Nothing to set up by default. */
    fun init(context: Context) {}

    fun getProductInfo(context: Context, productId: String, listener: OnResponseListener<ProductInfo>)

    fun buyVip(context: Context, vipParams: BuyParam, listener: OnResponseListener<BuyVipEntity>)

    fun buySubs(context: Context, buyParam: BuyParam, listener: OnResponseListener<BuyVipEntity>)

    fun buyVipExtend(context: Context, vipParams: BuyParam, listener: OnResponseListener<BuyVipEntity>)

    fun recharge(context: Context, inrParams: BuyParam, listener: OnResponseListener<RechargeEntity>)

    fun openRecharge(context: Context, isOpenRechargeHistory: Boolean, args: Bundle?)
}
