/*
 * Posts a pre-order booking to the pay server and runs a callback once it is accepted. check
 * builds the body, adds the user's id and token from PayServer as headers, and hands the call to
 * PayServer.call with a listener.
 */
package com.tradplus.ads

import android.widget.Toast
import com.lanlalin.center.web.ApiClient
import com.lanlalin.center.web.PayServer
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.base.web.HttpResponse
import com.lanlalin.common.base.web.OnResponseListener
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The game's pre-orders: a purchase the game booked beforehand starts only once the pay server has
 * accepted the booking for that product; a booking is accepted once.
 */
class PreOrderChecker {
    private interface PreOrderApi {
        @POST("/pay/api/v1/pre-orders")
        fun check(
            @Body preOrder: Map<String, String>,
            @Header("userId") userId: Long?,
            @Header("Access-Token") token: String?
        ): Observable<HttpResponse<Boolean>>
    }

    fun check(productId: String, preOrder: String, onAccepted: () -> Unit) {
        val body = mapOf("productId" to productId, "preOrderId" to preOrder)
        PayServer.call(
            ApiClient.create(PreOrderApi::class.java).check(body, PayServer.userId(), PayServer.token()),
            object : OnResponseListener<Boolean> {
                // onAccepted runs only from a successful response.
                override fun onSuccess(result: Boolean?) = onAccepted()

                // An error shows the server's message as a toast, and onAccepted is not called.
                override fun onError(code: Int, message: String?) {
                    Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show()
                }

                // A server error ends the check silently.
                override fun onServerError(code: Int) {
                }
            })
    }

    /**
     * One shared instance; the class holds no state.
     */
    companion object {
        @JvmField
        val instance = PreOrderChecker()
    }
}
