/*
 * Hosts the navigation layout and a NavigationViewModel. It republishes each lifecycle callback as
 * an ActivityEvent on a BehaviorSubject, so RxLifecycle transformers can end subscriptions at a
 * chosen event. CREATE, START and RESUME are emitted after the super call, while PAUSE, STOP and
 * DESTROY are emitted before it. As a result, observers see the activity already set up, or not
 * yet torn down.
 */
package com.lanlalin.indiegame.view.activity.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lanlalin.indiegame.buildandshoot.R
import com.trello.rxlifecycle.ActivityEvent
import com.trello.rxlifecycle.ActivityLifecycleProvider
import com.trello.rxlifecycle.RxLifecycle
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The app's one activity: hosts the pages of the navigation graph, which NavigationViewModel moves
 * between. Pages bind their work to its lifecycle events.
 */
class NavigationActivity : FragmentActivity(), ActivityLifecycleProvider {
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a late subscriber still
     * learns the current state.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()
    private lateinit var viewModel: NavigationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        setContentView(R.layout.activity_navigation)
        viewModel = NavigationViewModel(this)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        // The view model is released only after DESTROY has been emitted, so subscriptions bound
        // to that event end first.
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun lifecycle(): Observable<ActivityEvent> = lifecycleSubject.asObservable()

    override fun <T> bindUntilEvent(event: ActivityEvent): Observable.Transformer<T, T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * bindActivity ends the stream at the event that pairs with the last one emitted; for example,
     * a subscription made after START ends at STOP.
     */
    override fun <T> bindToLifecycle(): Observable.Transformer<T, T> = RxLifecycle.bindActivity(lifecycleSubject)
}
