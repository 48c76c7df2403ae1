/*
 * Checks DelayerManager, which runs actions after a delay on behalf of an activity or view model
 * and drops them when that owner ends. The main looper is advanced with idleFor, so delays are
 * measured on Robolectric's clock, not in real time.
 */
package com.lanlalin.center.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.lanlalin.common.base.app.mvvm.BaseModel;
import com.lanlalin.common.base.app.mvvm.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DelayerManagerTest {
    private final List<String> ran = new ArrayList<>();

    private static void idle(long millis) {
        // Runs every main-looper task that falls due within the next millis of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void actionsRunAfterTheirDelayAndAreDroppedWhenTheActivityIsDestroyed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        DelayerManager.postDelayed(activity, 1000, () -> ran.add("first"));
        Runnable cancelled = () -> ran.add("cancelled");
        // cancelDelayed is given the same Runnable instance that was posted.
        DelayerManager.postDelayed(activity, 1000, cancelled);
        DelayerManager.cancelDelayed(activity, cancelled);
        idle(999);
        assertEquals(List.of(), ran);
        // 999 ms was one short; the extra 1 ms reaches 1000, so first runs and cancelled never
        // does.
        idle(1);
        assertEquals(List.of("first"), ran);

        DelayerManager.postDelayed(activity, 1000, () -> ran.add("late"));
        controller.pause().stop().destroy();
        // Destroyed before its 1000 ms passed, so late never runs even after 2000 ms.
        idle(2000);
        assertEquals(List.of("first"), ran);
    }

    @Test
    public void actionsOfAViewModelAreDroppedWhenItIsCleared() {
        ViewModelStore store = new ViewModelStore();
        @SuppressWarnings("unchecked")
        BaseViewModel<BaseModel> viewModel = new ViewModelProvider(store,
                new ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()))
                .get(BaseViewModel.class);
        DelayerManager.postDelayed(viewModel, 500, () -> ran.add("kept"));
        idle(500);
        DelayerManager.postDelayed(viewModel, 500, () -> ran.add("dropped"));
        // Clearing the store clears the view model, which drops the second action before its 500
        // ms pass; kept had already run.
        store.clear();
        idle(1000);
        assertEquals(List.of("kept"), ran);
    }
}
