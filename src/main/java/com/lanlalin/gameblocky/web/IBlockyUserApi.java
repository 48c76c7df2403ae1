/*
 * Declares a Retrofit endpoint that posts one multipart file part, sending the file name and
 * target directory as query parameters. The server's string result arrives through an RxJava
 * Observable.
 */
package com.lanlalin.gameblocky.web;

import com.lanlalin.common.base.web.HttpResponse;
import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface IBlockyUserApi {
    /**
     * 上传文件
     */
    @Multipart
    @POST("/user/api/{version}/directory/file")
    Observable<HttpResponse<String>> uploadFile(@Query("fileName") String fileName,
                                                @Query("directory")String directory,
                                                @Part MultipartBody.Part body);
}
