package com.lanlalin.common.base.web.rxjava2

import android.util.Log
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.base.web.HttpResponse
import com.lanlalin.common.base.web.IOnResponseAdapter
import com.lanlalin.common.base.web.OnResponseAdapter
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.common.utils.NetworkUtil
import com.lanlalin.messager.MessageMediator
import io.reactivex.observers.DisposableObserver
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * RxJava2 subscriber base class for handling HTTP responses and errors
 *
 * @param T The type of data contained in the response
 * @param R The specific response type extending HttpResponse
 * @property listener Callback for handling success and error events
 */
abstract class BaseSubscriber2<T, R : HttpResponse<T>>(private var listener: OnResponseListener<T>?) : DisposableObserver<R>() {

    /**
     * Subclasses override this to change how responses that onNext does not handle are passed to
     * the listener.
     */
    open fun getOnResponseAdapter(): IOnResponseAdapter<T> = OnResponseAdapter()

    override fun onComplete() {
        // The answer was handled in onNext; completing needs nothing more.
    }

    /**
     * Maps each failure to a numeric code for the listener and does nothing when no listener is
     * set. A 401 also broadcasts a repeat-login message before its code is reported.
     */
    override fun onError(e: Throwable) {
        listener?.let { listener ->
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        MessageMediator.sendMsg0("token.repeat.login")
                    }
                    listener.onServerError(code)
                }
                is ConnectException, is UnknownHostException -> {
                    // Connection failures and unknown hosts share 10000, timeouts use 10001, other
                    // runtime exceptions use -1, and anything else uses 10002.
                    listener.onServerError(10000)
                }
                is SocketTimeoutException -> {
                    listener.onServerError(10001)
                }
                is RuntimeException -> {
                    listener.onServerError(-1)
                }
                else -> {
                    listener.onServerError(10002)
                }
            }
        }
    }

    /**
     * Whether to check network connectivity before making the request
     *
     * @return true if network check is required
     */
    abstract fun isCheckNetwork(): Boolean

    /**
     * When the check is on and there is no network, 10000 is reported at once through onError and
     * the subscription is disposed, so the request never runs.
     */
    override fun onStart() {
        super.onStart()
        if (!isCheckNetwork()) {
            return
        }

        if (!NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
            onError(ConnectException("no connect exception"))
            dispose()
        }
    }

    override fun onNext(response: R) {
        // These service codes are reported directly and never reach the response adapter. Code 8
        // is reported as 429, and code 23 only broadcasts a maintenance message without calling
        // the listener.
        when (response.code) {
            // Service related intervention logic
            5 -> listener?.onServerError(5)

            4 -> {
                listener?.onServerError(4)
                Log.e("INNER_ERROR", listener.toString())
            }

            8 -> listener?.onServerError(429)

            429 -> listener?.onServerError(429)

            504 -> listener?.onServerError(504)

            17 -> listener?.onError(
                17,
                response.message
            )

            3009 -> listener?.onError(
                3009,
                response.message
            )

            23 -> MessageMediator.sendMsg0("token.service.maintenance")

            else -> getOnResponseAdapter().onResponse(response, listener)
        }
    }
}
