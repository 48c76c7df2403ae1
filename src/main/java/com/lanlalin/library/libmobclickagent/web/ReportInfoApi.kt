package com.lanlalin.library.libmobclickagent.web

import android.content.Context

import com.lanlalin.center.web.ApiClient
import com.lanlalin.common.base.web.HttpResponse
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.common.base.web.rxjava2.BaseSubscriber2

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The report server's API. The answer reaches the listener through BaseSubscriber2's code mapping,
 * on the calling thread.
 */
object ReportInfoApi {
    private interface Api {
        @POST("api/report/events")
        fun report(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Observable<HttpResponse<Any>>
    }

    /**
     * Posts a JSON array of events, signed by the x-di-appid, x-di-sign and x-di-timestamp headers.
     */
    fun reportHuaweiData(
        context: Context,
        headers: MutableMap<String, String>,
        body: RequestBody,
        listener: OnResponseListener<Any>
    ) {
        ApiClient.create(Api::class.java).report(headers, body)
            .subscribe(object : BaseSubscriber2<Any, HttpResponse<Any>>(listener) {
                override fun isCheckNetwork() = true
            })
    }
}
