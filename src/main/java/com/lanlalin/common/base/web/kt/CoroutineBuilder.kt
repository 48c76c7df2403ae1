package com.lanlalin.common.base.web.kt

/**
 * The request and its callbacks that rxLaunch runs.
 */
class CoroutineBuilder<T> {
    var onRequest: (suspend () -> T?)? = null
    var onSuccess: ((T) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}
