/*
 * Fetches the server's clock over HTTP once and keeps its offset from the local clock.
 * checkServerTime returns the cached time, reports busy while another fetch is running, or starts
 * an asynchronous request. requestHttp routes that request's result to the success or failure
 * callback on a background thread.
 */
package com.lanlalin.library.libmobclickagent

import com.lanlalin.center.R
import com.lanlalin.common.base.app.BaseApplication

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

object ServerTimeSynchronizer {
    private var okHttpClient: OkHttpClient? = null

    /**
     * 服务器差异时间
     */
    var serverDiffTime: Long = 0
        private set

    /**
     * 服务器时间
     */
    private var serverTime: Long = 0

    /**
     * Builds the client on first use and reuses it afterwards, with 30-second connect, read and
     * write timeouts.
     */
    private fun getHttpClient(): OkHttpClient? {
        if (okHttpClient == null) {
            okHttpClient = OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
        }
        return okHttpClient
    }

    private fun requestHttp(request: Request, sucAction: (String) -> Unit, failAction: () -> Unit) {
        val httpClient = getHttpClient() ?: return failAction()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                failAction()
            }


            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // string() reads and closes the body; a missing body becomes an empty string,
                    // which JSONObject rejects below, ending in onError.
                    val resString = response.body()?.string() ?: ""
                    sucAction(resString)
                } else {
                    // Only failing responses are closed here, since successful ones are closed by
                    // reading their body.
                    response.close()
                    failAction()
                }
            }
        })
    }

    private val requestTiming = AtomicBoolean(false)

    fun checkServerTime(onComplete: (Long) -> Unit, onBusy: () -> Unit, onError: () -> Unit) {
        // An offset of zero means no fetch has succeeded yet; a fetch whose offset comes out
        // exactly 0 leaves it at 0, so the next call fetches again.
        if (serverDiffTime == 0L) {
            // The flag is checked and set in one step, so only one caller starts a fetch. Every
            // callback path below clears it first, so the next call can retry after a failure.
            if (!requestTiming.compareAndSet(false, true)) {
                onBusy()
                return
            }
            // A JVM system property, when set, overrides the URL from resources.
            val request = Request.Builder()
                    .url(System.getProperty("lanlalin.server.time.url") ?: BaseApplication.getContext().getString(R.string.server_time_url))
                    .build()
            requestHttp(request, { resJson ->
                try {
                    val serverObj = JSONObject(resJson)
                    if (serverObj.has("data")) {
                        // The reply must hold a positive number under data; a missing or
                        // non-numeric value yields 0 and goes to onError.
                        val tServerTime = serverObj.optLong("data", 0)
                        if (tServerTime > 0) {
                            serverTime = tServerTime
                            // Example: a server time of 1000500 read while the local clock shows
                            // 1000000 gives an offset of 500 ms.
                            serverDiffTime = tServerTime - System.currentTimeMillis()
                            requestTiming.set(false)
                            onComplete(serverTime)
                        } else {
                            requestTiming.set(false)
                            onError()
                        }
                    } else {
                        requestTiming.set(false)
                        onError()
                    }
                } catch (e: Exception) {
                    requestTiming.set(false)
                    onError()
                }
            }, { requestTiming.set(false); onError() })
        } else {
            // Returns the time stored by the successful fetch, not advanced by the time since.
            onComplete(serverTime)
        }
    }

}
