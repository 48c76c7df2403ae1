/*
 * Runs a MultiThreadHelper.AsyncRun on the global scheduler and hands its result or error back on
 * the main thread, tied to an activity's lifecycle.
 */
package com.lanlalin.center.tasks

import com.lanlalin.common.transformers.DataTransformers
import com.lanlalin.messager.utils.MultiThreadHelper
import com.trello.rxlifecycle.ActivityEvent
import com.trello.rxlifecycle.ActivityLifecycleProvider
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

object TaskManager {
    fun <T> bindTask(asyncTask: MultiThreadHelper.AsyncRun<T>, provider: ActivityLifecycleProvider) {
        val observable = Observable.create<T> { mSubscriber ->
            mSubscriber.onNext(asyncTask.onExecute())
            mSubscriber.onCompleted()
        }
        // The lifecycle binding ends the stream at the DESTROY event, so neither callback fires
        // after the activity is destroyed.
        observable.subscribeOn(DataTransformers.getGlobalScheduler())
            .compose<T?>(provider.bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<T?>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    asyncTask.onError(e)
                }

                override fun onNext(result: T?) {
                    asyncTask.onSuccess(result)
                }
            })
    }
}
