/*
 * Tests three concurrency helpers under Robolectric. Lifecycle supplies RxLifecycle transformers
 * backed by a BehaviorSubject the test can push events into. Task blocks its background work on a
 * latch and records which threads ran it and what it delivered. Together they let
 * TaskManager.bindTask be checked for thread hopping and for dropping results once the activity is
 * destroyed. The other tests check that SafeUtils.runOnSafe contains an exception and that a
 * SingleLiveEvent value reaches only the first observer.
 */
package com.lanlalin.center.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanlalin.common.event.SingleLiveEvent;
import com.lanlalin.common.utils.SafeUtils;
import com.lanlalin.messager.utils.MultiThreadHelper;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@RunWith(RobolectricTestRunner.class)
public class AsyncHelpersTest {

    /** The activity side of RxLifecycle, as the app's activity provides it. */
    private static class Lifecycle implements ActivityLifecycleProvider {
        /**
         * Starts at CREATE, so the bindActivity transformer ends streams at DESTROY, which the
         * test sends with onNext.
         */
        final BehaviorSubject<ActivityEvent> events = BehaviorSubject.create(ActivityEvent.CREATE);

        @Override
        public Observable<ActivityEvent> lifecycle() {
            return events;
        }

        @Override
        public <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
            return RxLifecycle.bindUntilEvent(events, event);
        }

        @Override
        public <T> Observable.Transformer<T, T> bindToLifecycle() {
            return RxLifecycle.bindActivity(events);
        }
    }

    private static class Task implements MultiThreadHelper.AsyncRun<String> {
        final CountDownLatch release = new CountDownLatch(1);
        final List<String> results = new ArrayList<>();
        Thread executeThread;
        Thread successThread;

        @Override
        public String onExecute() {
            executeThread = Thread.currentThread();
            try {
                // Holds the work until finish counts the latch down; after 5 s it returns done
                // anyway, since the await result is ignored.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return "done";
        }

        @Override
        public void onSuccess(String s) {
            successThread = Thread.currentThread();
            results.add(s);
        }

        @Override
        public void onError(Throwable e) {
            results.add("error");
        }

        /** Lets onExecute return (if it started), then runs the main thread until a result arrives or waitMillis pass. */
        void finish(long waitMillis) throws InterruptedException {
            // Counting down first lets onExecute finish even when it is already waiting.
            release.countDown();
            long end = System.currentTimeMillis() + waitMillis;
            // The do-while sleeps and idles at least once; with waitMillis 300, a dropped task
            // gets 300 ms in which a wrong delivery would show.
            do {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            } while (results.isEmpty() && System.currentTimeMillis() < end);
        }
    }

    @Test
    public void bindTaskRunsOffTheMainThreadAndDeliversOnItUntilTheActivityIsDestroyed() throws Exception {
        Lifecycle lifecycle = new Lifecycle();
        Task task = new Task();
        TaskManager.INSTANCE.bindTask(task, lifecycle);
        task.finish(5000);
        assertEquals(List.of("done"), task.results);
        // The work ran off the main thread while onSuccess came back on it.
        assertNotSame(Looper.getMainLooper().getThread(), task.executeThread);
        assertEquals(Looper.getMainLooper().getThread(), task.successThread);

        Task late = new Task();
        TaskManager.INSTANCE.bindTask(late, lifecycle);
        // DESTROY arrives while late is still blocked, so when it returns done nothing is
        // delivered: neither onSuccess nor onError adds a result.
        lifecycle.events.onNext(ActivityEvent.DESTROY);
        late.finish(300);
        assertEquals(List.of(), late.results);
    }

    @Test
    public void runOnSafeSwallowsWhatTheActionThrows() {
        List<String> ran = new ArrayList<>();
        // The action records that it ran before throwing; the test passes only if the exception
        // does not escape runOnSafe.
        SafeUtils.INSTANCE.runOnSafe(() -> {
            ran.add("ran");
            throw new IllegalStateException("boom");
        });
        assertEquals(List.of("ran"), ran);
    }

    @Test
    public void singleLiveEventDeliversEachValueOnce() {
        // setup moves the activity to resumed, so its observers are active and setValue delivers
        // to them at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        event.observe(activity, first::add);
        event.setValue("a");
        // Registered after a was consumed, the second observer does not get it, and b also reaches
        // only the first.
        event.observe(activity, second::add);
        event.setValue("b");
        assertEquals(List.of("a", "b"), first);
        assertEquals(List.of(), second);
    }
}
