/*
 * Declares the home page's server calls as Retrofit endpoints, each returning an RxJava observable
 * of HttpResponse. Calls on a user's data carry that user's id and access token in the userId and
 * Access-Token headers; only gameDetail goes without them. The turntable path takes GET to read
 * its state and POST to spin, both with the hero query flag.
 */
package com.lanlalin.indiegame.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.entity.InboxMail;
import com.lanlalin.indiegame.entity.TurntableInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * What the home page and the pages it opens ask the server: the game, the user's dress, mails and
 * friends, and the ads turntable.
 */
public interface IHomeApi {

    /**
     * The game id goes into the path as given, and no user headers are sent.
     */
    @GET("/game/api/v1/games/{gameId}")
    Observable<HttpResponse<Game>> gameDetail(@Path("gameId") String gameId);

    // the ads turntable today: spins left, tip and rewards
    @GET("/game/api/v1/games/{gameId}/turntable")
    Observable<HttpResponse<TurntableInfo>> turntable(@Path("gameId") String gameId,
                                                      @Query("hero") boolean hero,
                                                      @Header("userId") Long headerUserId,
                                                      @Header("Access-Token") String headerToken);

    // one spin; answers what it won and the spins left
    @POST("/game/api/v1/games/{gameId}/turntable")
    Observable<HttpResponse<TurntableInfo>> spinTurntable(@Path("gameId") String gameId,
                                                          @Query("hero") boolean hero,
                                                          @Header("userId") Long headerUserId,
                                                          @Header("Access-Token") String headerToken);

    // the dress the user wears: part id -> resource
    @GET("/decoration/api/v1/decorations/using")
    Observable<HttpResponse<Map<Long, String>>> usingDress(@Header("userId") Long headerUserId,
                                                           @Header("Access-Token") String headerToken);

    @GET("/mail/api/v1/mails")
    Observable<HttpResponse<List<InboxMail>>> mails(@Header("userId") Long headerUserId,
                                                    @Header("Access-Token") String headerToken);

    /**
     * Receiving and deleting take the mail id as a primitive long, so it cannot be null here,
     * unlike the boxed Long header user id.
     */
    @PUT("/mail/api/v1/mails/{mailId}/receive")
    Observable<HttpResponse<Object>> receiveMail(@Path("mailId") long mailId,
                                         @Header("userId") Long headerUserId,
                                         @Header("Access-Token") String headerToken);

    /**
     * The answer carries no typed data, so the result is HttpResponse<Object>.
     */
    @DELETE("/mail/api/v1/mails/{mailId}")
    Observable<HttpResponse<Object>> deleteMail(@Path("mailId") long mailId,
                                        @Header("userId") Long headerUserId,
                                        @Header("Access-Token") String headerToken);

    /**
     * Lists the user's friends as greendao Friend entities.
     */
    @GET("/friend/api/v1/friends")
    Observable<HttpResponse<List<Friend>>> friends(@Header("userId") Long headerUserId,
                                                   @Header("Access-Token") String headerToken);
}
