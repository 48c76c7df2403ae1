/*
 * Declares, for Retrofit, the HTTP calls for accounts, email binding, daily tasks, real-name
 * status and remote config, each returning an RxJava 1 Observable that wraps the reply in
 * HttpResponse. With Retrofit's RxJava adapter nothing is sent until the Observable is subscribed,
 * and each new subscription sends the request again. Because every path starts with a slash,
 * Retrofit resolves it from the host of the base URL and drops any path that base URL carries.
 */
package com.lanlalin.indiegame.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.greendao.entity.Visitor;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AuthenticationEntity;
import com.lanlalin.indiegame.entity.BannerInfo;
import com.lanlalin.indiegame.entity.ChangePasswordForm;
import com.lanlalin.indiegame.entity.EmailBindForm;
import com.lanlalin.indiegame.entity.LoginRegisterAccountForm;
import com.lanlalin.center.entity.RechargeEntity;
import com.lanlalin.indiegame.entity.SetPasswordForm;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Callers supply identity on each call rather than through shared state: signed-in calls take the
 * user id and access token as userId and Access-Token headers, device-level calls take
 * bmg-device-id and bmg-sign, and only authToken names the user in bmg-user-id. Calls typed as raw
 * HttpResponse leave the reply's data untyped. Path values such as the email in sendEmailCode are
 * percent-encoded by Retrofit by default, while resetPassword, countDaily and getAuthentication
 * send their values as query parameters.
 */
public interface IUserApi {

    // 注册
    @POST("/user/api/v1/register")
    Observable<HttpResponse<User>> register(@Body LoginRegisterAccountForm form);

    // 登录
    @POST("/user/api/v1/app/login")
    Observable<HttpResponse<User>> login(@Body LoginRegisterAccountForm form,
                                         @Header("bmg-device-id") String deviceId,
                                         @Header("bmg-sign") String sign);

    // 游客登录
    @POST("/user/api/v1/visitor")
    Observable<HttpResponse<Visitor>> visitor(@Body LoginRegisterAccountForm form);

    // 游客登录后修改密码
    @POST("/user/api/v1/app/set-password")
    Observable<HttpResponse> setPassword(@Body SetPasswordForm form,
                                         @Header("bmg-device-id") String deviceId,
                                         @Header("bmg-sign") String sign,
                                         @Header("userId") Long headUserId,
                                         @Header("Access-Token") String accessToken);

    /**
     * 发送邮箱验证码
     *
     * @param email 邮箱
     */
    @POST("/user/api/v1/emails/{email}")
    Observable<HttpResponse> sendEmailCode(@Path("email") String email,
                                           @Header("userId") Long headUserId,
                                           @Header("Access-Token") String accessToken);

    /**
     * 绑定邮箱
     */
    @POST("/user/api/v1/users/bind/email")
    Observable<HttpResponse> bindEmail(@Body EmailBindForm form,
                                       @Header("userId") Long headerUserId,
                                       @Header("Access-Token") String headerToken);

    /**
     * 邮箱验证码找回密码
     *
     * @param email 邮箱
     */
    @POST("/user/api/v1/emails/password/reset")
    Observable<HttpResponse> resetPassword(@Query("email") String email);


    /**
     * 修改密码
     */
    @POST("/user/api/v1/user/password/modify")
    Observable<HttpResponse> modifyPassword(@Body ChangePasswordForm form,
                                            @Header("userId") Long headUserId,
                                            @Header("Access-Token") String headerToken);

    /**
     * 解绑邮箱
     *
     * @param userId 用户id
     */
    @DELETE("/user/api/v1/users/{userId}/emails")
    Observable<HttpResponse> unbindEmail(@Path("userId") Long userId,
                                         @Header("userId") Long headUserId,
                                         @Header("Access-Token") String accessToken);

    /**
     * 用户注册和更新用户信息的统计
     */
    @POST("/user/api/v1/user/register")
    Observable<HttpResponse<User>> userRegister(@Body User user,
                                                @Header("userId") Long headUserId,
                                                @Header("Access-Token") String accessToken);

    // 更新用户信息
    @POST("/user/api/v1/user/details/info")
    Observable<HttpResponse<User>> updateUserInfo(@Header("userId") Long headUserId,
                                                  @Header("Access-Token") String accessToken);

    /**
     * 用户每天记录
     */
    @POST("/user/api/v1/user/mac/id")
    Observable<HttpResponse> countDaily(@Query("appType") String appType,
                                        @Query("uuid") String uuid);

    /**
     * 点击签到获取广告信息
     */
    @PUT("/user/api/v1/users/{userId}/daily/tasks/ads")
    Observable<HttpResponse<RechargeEntity>> newSignIn(@Path("userId") long userId,
                                                       @Header("userId") Long headerUserId,
                                                       @Header("Access-Token") String headerToken);

    /**
     * Takes no headers, so it can run before any sign-in; its AppConfig type is the one
     * AppInfoCenter holds, whose getAdsCdConfig falls back to a default when the loaded config has
     * no ads cool-downs.
     */
    @GET("/config/files/indiegame-config")
    Observable<HttpResponse<AppConfig>> loadAppConfig();

    /**
     * Returns the same AuthTokenResponse type as authToken below but sends only the two device
     * headers and no bmg-user-id, so the request itself does not name the user.
     */
    @POST("/user/api/v1/app/renew")
    Observable<HttpResponse<AuthTokenResponse>> renew(@Header("bmg-device-id") String deviceId,
                                                      @Header("bmg-sign") String sign);

    // 广告实名认证 增加
    @POST("/user/api/v1/user/id/card/status")
    Observable<HttpResponse<String>> postAuthentication(@Body AuthenticationEntity authentication,
                                                        @Header("userId") Long headerUserId,
                                                        @Header("Access-Token") String headerToken);

    // 广告实名认证 查询
    @GET("/user/api/v1/user/id/card/status")
    Observable<HttpResponse<String>> getAuthentication(@Query("userId") Long userId,
                                                        @Header("Access-Token") String headerToken);

    //更多界面广告
    @GET("/config/files/indiegame-moregame_introduction")
    Observable<HttpResponse<List<BannerInfo>>> moreDialogBanner();

    //生成框架所需的token信息
    @GET("/user/api/v1/app/auth-token")
    Observable<HttpResponse<AuthTokenResponse>> authToken(@Header("bmg-user-id") Long userId,
                                                          @Header("bmg-device-id") String deviceId,
                                                          @Header("bmg-sign") String sign);

}
