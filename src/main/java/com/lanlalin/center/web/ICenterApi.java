package com.lanlalin.center.web;

import com.lanlalin.center.entity.ActivityRedPoint;
import com.lanlalin.center.entity.DressPreviewPic;
import com.lanlalin.center.entity.LatestVersion;
import com.lanlalin.common.base.web.HttpResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The center module's server calls that its dialogs and red points make.
 */
public interface ICenterApi {

    // 装扮预览图
    @GET("/decoration/api/v1/decorations/preview")
    Observable<HttpResponse<DressPreviewPic>> loadDressPreviewPic(@Query("id") String id,
                                                                  @Query("type") String type);

    // 最新版本
    @GET("/config/api/v1/app/latest-version")
    Observable<HttpResponse<LatestVersion>> checkAppVersion();

    // 活动中心红点
    @GET("/activity/api/v1/activities/red-points")
    Observable<HttpResponse<List<ActivityRedPoint>>> getRedPoint(@Header("userId") Long headerUserId,
                                                                 @Header("Access-Token") String headerToken);
}
