/*
 * Launches a coroutine that runs onRequest, hands a non-null result to onSuccess and routes
 * uncaught exceptions to onError.
 */
package com.lanlalin.common.base.web.kt

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

fun <T> CoroutineScope.rxLaunch(init: CoroutineBuilder<T>.() -> Unit) {
    val builder = CoroutineBuilder<T>().apply(init)
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            builder.onError?.invoke(exception)
        }
    }
    launch(handler) {
        // A null result, or an unset onRequest, skips onSuccess and no callback runs at all.
        builder.onRequest?.invoke()?.let {
            builder.onSuccess?.invoke(it)
        }
    }
}
