/*
 * Keeps one BMDelayer per view model or lifecycle owner, keyed by that object's hashCode, so
 * callers can post and cancel delayed work without holding a delayer. The first post for a key
 * creates and stores a delayer whose onCancel removes its map entry. After the owner ends, the
 * next post builds a fresh delayer. A reentrant lock guards access to the map.
 */
package com.lanlalin.center.utils

import androidx.lifecycle.LifecycleOwner
import com.lanlalin.common.base.app.mvvm.BaseModel
import com.lanlalin.common.base.app.mvvm.BaseViewModel
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object DelayerManager {

    private val delayerMap: MutableMap<Int, BMDelayer> = mutableMapOf()

    private val lock = ReentrantLock()

    @JvmStatic
    fun cancelDelayed(viewModel: BaseViewModel<BaseModel>, runnable: Runnable) {
        cancelDelayed(viewModel.hashCode(), runnable)
    }

    @JvmStatic
    fun cancelDelayed(lifecycleOwner: LifecycleOwner, runnable: Runnable) {
        cancelDelayed(lifecycleOwner.hashCode(), runnable)
    }

    @JvmStatic
    private fun cancelDelayed(hashCode: Int, runnable: Runnable) {
        // Does nothing when no delayer exists yet for this key.
        lock.withLock {
            delayerMap[hashCode]?.apply {
                cancelDelayed(runnable)
            }
        }
    }

    @JvmStatic
    fun postDelayed(viewModel: BaseViewModel<BaseModel>, delayMillis: Long, action: Runnable) {
        viewModel.hashCode().let { hashCode ->
            lock.withLock {
                delayerMap[hashCode]
                    .let {
                        it ?: BMDelayer(viewModel, onCancel = {
                            removeTimer(hashCode)
                        }).also { newDelayer -> delayerMap[hashCode] = newDelayer }
                    }
            }.apply {
                // Posting happens outside the lock; if the delayer is already disposed, the action
                // is silently dropped.
                postDelayed(delayMillis, action)
            }
        }
    }

    @JvmStatic
    fun postDelayed(lifecycleOwner: LifecycleOwner, delayMillis: Long, action: Runnable) {
        lifecycleOwner.hashCode().let { hashCode ->
            lock.withLock {
                delayerMap[hashCode]
                    .let {
                        it ?: BMDelayer(lifecycleOwner, onCancel = {
                            removeTimer(hashCode)
                        }).also { newDelayer -> delayerMap[hashCode] = newDelayer }
                    }
            }.apply {
                postDelayed(delayMillis, action)
            }
        }
    }

    /**
     * Takes the lock itself because onCancel calls it from outside the manager's other methods.
     */
    private fun removeTimer(hashCode: Int) {
        lock.withLock {
            delayerMap.remove(hashCode)
        }
    }


}
