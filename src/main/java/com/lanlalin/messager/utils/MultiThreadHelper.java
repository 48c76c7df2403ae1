package com.lanlalin.messager.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on a shared pool of worker threads or on the main thread.
 */
public final class MultiThreadHelper {
    private static final ScheduledExecutorService WORKERS = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "multi-thread-helper");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler mainHandler;

    private MultiThreadHelper() {
    }

    public static void post(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static void postDelay(Runnable runnable, long delayMillis) {
        WORKERS.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void postOnMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** A task run off the main thread whose result or error is delivered afterwards. */
    public interface AsyncRun<T> {
        T onExecute();

        void onSuccess(T t);

        void onError(Throwable e);
    }
}
