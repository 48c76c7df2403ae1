// Stand-in for the attribution tracker SDK behind ITrackerService: keeps the events it is given.
package com.lanlalin.tracker;

import android.content.Context;
import android.util.Log;

import com.lanlalin.center.router.moduleApi.ITrackerService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrackerService implements ITrackerService {
    private static final String TAG = "TrackerService";

    private final List<String> trackedEvents = new CopyOnWriteArrayList<>();
    private boolean started;

    @Override
    public void initTracker(Context context) {
        started = true;
        Log.d(TAG, "started for " + context.getPackageName());
    }

    /** Events tracked before initTracker are kept too, as the SDK queues them. */
    @Override
    public void payTracker(String name) {
        trackedEvents.add(name);
        Log.d(TAG, "pay event " + name + (started ? "" : " (queued)"));
    }

    public boolean isStarted() {
        return started;
    }

    public List<String> getTrackedEvents() {
        return trackedEvents;
    }
}
