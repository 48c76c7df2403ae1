/*
 * Declares Retrofit endpoints whose Observables make no request until subscribed; PayServer.call
 * is what subscribes them, off the main thread. Every answer arrives wrapped in HttpResponse, and
 * its code decides between the listener's success and error paths. Each path starts with a slash,
 * so Retrofit resolves it from the host root of the base URL, and the /pay and /user services sit
 * side by side under one client. A null userId or token leaves that header out, since Retrofit
 * omits null header values.
 */
package com.lanlalin.center.web;

import com.lanlalin.center.entity.BuyVipEntity;
import com.lanlalin.center.entity.DailyTasksAdsConfig;
import com.lanlalin.center.entity.FirstTopUp;
import com.lanlalin.center.entity.PayUserInfo;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.center.entity.ProductInfo;
import com.lanlalin.center.entity.RechargeEntity;
import com.lanlalin.center.entity.ReceiveTaskReward;
import com.lanlalin.center.entity.StarCodeUser;
import com.lanlalin.center.entity.VideoStarConfig;
import com.lanlalin.center.entity.VipSubInfo;
import com.lanlalin.center.router.moduleInfo.pay.PayRecordInfo;
import com.lanlalin.center.router.moduleInfo.pay.PaySignatureInfo;
import com.lanlalin.center.router.moduleInfo.pay.ThirdPayResponse;
import com.lanlalin.center.router.moduleInfo.pay.VipProductResponse;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The pay server's endpoints, and the user service's that the pay pages read. Every call is made
 * for the signed-in user, named by the userId and Access-Token headers.
 */
public interface IPayApi {

    // 谷歌支付下单, type inapp / subs; 返回 obfuscatedAccountId
    @POST("/pay/api/v1/google/orders")
    Observable<HttpResponse<String>> putOrder(@Body Map<String, String> order,
                                              @Header("userId") Long userId, @Header("Access-Token") String token);

    // 谷歌支付校验并发货, 同一购买只发货一次
    @POST("/pay/api/v1/google/purchases")
    Observable<HttpResponse<ReceiveTaskReward>> verifyPurchase(@Body Map<String, String> purchase,
                                                               @Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * productId is percent-encoded into the path, so an id holding a slash still fills a single
     * segment.
     */
    @GET("/pay/api/v1/products/{productId}")
    Observable<HttpResponse<ProductInfo>> productInfo(@Path("productId") String productId,
                                                      @Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * Both flags are primitives, so they are always sent, as "true" or "false"; neither can be
     * left out.
     */
    @GET("/pay/api/v1/products")
    Observable<HttpResponse<List<ProductEntity>>> products(@Query("ads") boolean withAds, @Query("vip") boolean withVip,
                                                           @Header("userId") Long userId, @Header("Access-Token") String token);

    @GET("/pay/api/v1/vip/products")
    Observable<HttpResponse<VipProductResponse>> vipProducts(@Query("type") String type,
                                                             @Header("userId") Long userId, @Header("Access-Token") String token);

    // buy / extend / subs
    @POST("/pay/api/v1/vip/{action}")
    Observable<HttpResponse<BuyVipEntity>> buyVip(@Path("action") String action, @Body Map<String, String> buy,
                                                  @Header("userId") Long userId, @Header("Access-Token") String token);

    // recharge / gift
    @POST("/pay/api/v1/recharge/{kind}")
    Observable<HttpResponse<RechargeEntity>> recharge(@Path("kind") String kind, @Body Map<String, String> buy,
                                                      @Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * The balance comes back as a RechargeEntity, the same type that recharge and topUpAdsReward
     * answer with.
     */
    @GET("/pay/api/v1/users/money")
    Observable<HttpResponse<RechargeEntity>> money(@Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * Only the user headers go with this request, so the answer depends on the signed-in user
     * alone.
     */
    @GET("/pay/api/v1/first/top-up")
    Observable<HttpResponse<FirstTopUp>> firstTopUp(@Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * amount is sent as text, exactly as the caller formats it.
     */
    @GET("/pay/api/v1/third-party/channels")
    Observable<HttpResponse<ThirdPayResponse>> thirdPartyChannels(@Query("amount") String amount,
                                                                  @Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * A GET that carries nothing but the user headers; the signature comes back inside the
     * PaySignatureInfo envelope.
     */
    @GET("/pay/api/v1/third-party/signature")
    Observable<HttpResponse<PaySignatureInfo>> paySignature(@Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * The data is a boxed Boolean, so it is null rather than false when the envelope carries none.
     */
    @GET("/pay/api/v1/third-party/show")
    Observable<HttpResponse<Boolean>> showThirdParty(@Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * Both paging numbers are primitive ints and are always sent; one call returns one PageData
     * page of PayRecordInfo.
     */
    @GET("/pay/api/v1/records")
    Observable<HttpResponse<PageData<PayRecordInfo>>> records(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                              @Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * VipApi.getSubscribeInfo runs this through PayServer.call with the stored user id and token.
     */
    @GET("/pay/api/v1/vip/subscribe")
    Observable<HttpResponse<VipSubInfo>> vipSubscribeInfo(@Header("userId") Long userId, @Header("Access-Token") String token);

    // 星码的主人
    @GET("/pay/api/v1/star-codes/{starCode}")
    Observable<HttpResponse<StarCodeUser>> starCodeUser(@Path("starCode") String starCode,
                                                        @Header("userId") Long userId, @Header("Access-Token") String token);

    // 充值页看广告奖励
    @GET("/pay/api/v1/top-up/ads")
    Observable<HttpResponse<DailyTasksAdsConfig>> topUpAdsConfig(@Header("userId") Long userId, @Header("Access-Token") String token);

    @POST("/pay/api/v1/top-up/ads/reward")
    Observable<HttpResponse<RechargeEntity>> topUpAdsReward(@Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * This request goes to the /user service rather than /pay, but UserApi.getStarCodeConfig still
     * sends it through PayServer.call.
     */
    @GET("/user/api/v1/star-code/config")
    Observable<HttpResponse<VideoStarConfig>> starCodeConfig(@Header("userId") Long userId, @Header("Access-Token") String token);

    // 给他人充值: 对方的信息
    @GET("/user/api/v1/users/{otherUserId}/pay-info")
    Observable<HttpResponse<PayUserInfo>> payUserInfo(@Path("otherUserId") long otherUserId,
                                                      @Header("userId") Long userId, @Header("Access-Token") String token);

    /**
     * type goes on the query, and a null type drops it; the data comes back as a boxed Long, which
     * is null when absent.
     */
    @GET("/user/api/v1/users/param/check")
    Observable<HttpResponse<Long>> paramCheck(@Query("type") String type,
                                              @Header("userId") Long userId, @Header("Access-Token") String token);
}
