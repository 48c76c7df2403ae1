/*
 * Runs Runnables after a delay on the main looper until its owner ends. It binds to a
 * LifecycleOwner as an observer, or to a view model through addSubscribe as a Disposable. dispose,
 * onDestroy and cancelTimer all reach one cancel step, which marks the delayer disposed, clears
 * its pending work and calls onCancel.
 */
package com.lanlalin.center.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanlalin.common.base.app.mvvm.BaseModel
import com.lanlalin.common.base.app.mvvm.BaseViewModel
import io.reactivex.disposables.Disposable

class BMDelayer private constructor() : Disposable, DefaultLifecycleObserver {


    /**
     * Never reset, so a cancelled delayer ignores all later posts.
     */
    var disposed = false

    var onCancel: (() -> Unit)? = null

    var mainHandler: Handler = Handler(Looper.getMainLooper())

    @Suppress("unused")
    @JvmOverloads
    constructor(lifecycleOwner: LifecycleOwner, onCancel: (() -> Unit)? = null) : this() {
        this.onCancel = onCancel
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @JvmOverloads
    constructor(viewModel: BaseViewModel<BaseModel>, onCancel: (() -> Unit)? = null) : this() {
        this.onCancel = onCancel
        viewModel.addSubscribe(this)
    }

    override fun dispose() {
        cancelTimer()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    fun cancelTimer() {
        disposed = true
        // The null token removes every callback and message this handler still holds.
        mainHandler.removeCallbacksAndMessages(null)
        onCancel?.invoke()
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancelTimer()
    }

    /**
     * 添加延迟调用，对比Handler，添加了在释放后执行无效的扩展
     * @param delayMillis Long
     * @param action Runnable
     */
    fun postDelayed(delayMillis: Long, action: Runnable) {
        if (disposed) return
        mainHandler.postDelayed(action, delayMillis)
    }

    /**
     * 取消延迟调用
     * @param runnable Runnable
     */
    fun cancelDelayed(runnable: Runnable) {
        // Matches by Runnable instance and still runs after disposal.
        mainHandler.removeCallbacks(runnable)
    }
}
