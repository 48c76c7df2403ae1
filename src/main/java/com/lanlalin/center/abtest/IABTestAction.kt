/*
 * Gives an A/B test configuration of type T and, on the main thread, passes it to a display
 * callback.
 */
package com.lanlalin.center.abtest

import androidx.annotation.MainThread

interface IABTestAction<T> {

    fun getABTestConfiguration(): T?

    /**
     * 根据 A/B 测试，得到T-> bean 显示当前的逻辑
     */
    @MainThread
    fun displayAction(target:Any?,
                      callback: (configuration:T)->Unit)
}
