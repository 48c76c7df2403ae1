package com.lanlalin.common.transformers;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Schedulers shared by the app's RxJava 1 streams.
 */
public final class DataTransformers {

    private DataTransformers() {
    }

    /**
     * The shared background scheduler for work taken off the main thread.
     */
    public static Scheduler getGlobalScheduler() {
        return Schedulers.io();
    }
}
