/*
 * Forwards analytics calls to every IReportData registered at runtime, so callers report events
 * without knowing which backends exist. registerReportAdapter adds a backend to a shared static
 * set and initializes it. Each static call then loops over that set and passes the same arguments
 * on. The onEvent overloads also hand their arguments to printEvent, which builds a log line on a
 * background thread only after setDebug(true). onError, onEventGame, onPause and onResume forward
 * without logging.
 */
package com.lanlalin.common.interfaces;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lanlalin.messager.utils.MultiThreadHelper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Usage: For report event data.
 * <p>
 * ReportDataAdapter.onEvent(context, eventId);
 * ReportDataAdapter.onEvent(context, eventId, label);
 * ReportDataAdapter.onEvent(context, eventId, extras);
 * ReportDataAdapter.onEvent(context, eventId, label, extras);
 */
public class ReportDataAdapter {

    /**
     * Copy-on-write set: each loop walks a snapshot, so registering or removing a backend while an
     * event is being forwarded does not disturb that loop. A backend equal to one already present
     * is stored only once.
     */
    private static final Set<IReportData> REPORT_DATA = new CopyOnWriteArraySet<>();
    /**
     * printEvent reads this on every onEvent call; while it is false no logging work is posted at
     * all.
     */
    private static boolean debug = false;

    public static boolean getDebug() {
        return debug;
    }

    public static void onError(Context context, Throwable reason) {
        for (IReportData reportData : REPORT_DATA) {
            reportData.onError(context, reason);
        }
    }

    public static void onEvent(final Context context, final String eventId) {
        printEvent(eventId, "", "", null);
        for (IReportData reportData : REPORT_DATA) {
            reportData.onEvent(context, eventId);
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        printEvent(eventId, label, "", null);
        for (IReportData reportData : REPORT_DATA) {
            reportData.onEvent(context, eventId, label);
        }
    }

    /**
     * Both strings reach printEvent, so the debug line shows var0 and var1 together.
     */
    public static void onEvent(Context context, String eventId, String var0, String var1) {
        printEvent(eventId, var0, var1, null);
        for (IReportData reportData : REPORT_DATA) {
            reportData.onEvent(context, eventId, var0, var1);
        }
    }

    /**
     * The map is raw-typed; in debug mode printEvent serializes it with Gson before the backends
     * see it.
     */
    public static void onEvent(Context context, String eventId, Map map) {
        printEvent(eventId, "", "", map);
        for (IReportData reportData : REPORT_DATA) {
            reportData.onEvent(context, eventId, map);
        }
    }

    public static void onEvent(Context context, String eventId, String label,
                               Map map) {
        printEvent(eventId, label, "", map);
        for (IReportData reportData : REPORT_DATA) {
            reportData.onEvent(context, eventId, label, map);
        }
    }

    public static void onEventGame(Context context, String eventId, Map map) {
        for (IReportData reportData : REPORT_DATA) {
            reportData.onEventGame(context, eventId, map);
        }
    }

    public static void onPause(Context context) {
        for (IReportData reportData : REPORT_DATA) {
            reportData.onPause(context);
        }
    }

    public static void onResume(Context context) {
        for (IReportData reportData : REPORT_DATA) {
            reportData.onResume(context);
        }
    }

    /**
     * The string is built off the calling thread from the captured final arguments. Empty or null
     * var0 and var1 are left out, and a null map adds nothing, so onEvent(ctx, "login", "ok") logs
     * "event:login var0:ok".
     */
    private static void printEvent(final String eventId, final String var0, final String var1, final Map map) {
        if (!debug) return;
        MultiThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder builder = new StringBuilder();
                    builder.append("event:");
                    builder.append(eventId);
                    if (!TextUtils.isEmpty(var0)) {
                        builder.append(" var0:");
                        builder.append(var0);
                    }
                    if (!TextUtils.isEmpty(var1)) {
                        builder.append(" var1:");
                        builder.append(var1);
                    }
                    if (map != null) {
                        builder.append(" map:");
                        builder.append(new Gson().toJson(map));
                    }
                    Log.d(ReportDataAdapter.class.getSimpleName(), builder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * init runs on every call, even when the set already holds an equal backend and add left it
     * unchanged. The class lock serializes this with the unregister methods.
     */
    public static synchronized void registerReportAdapter(Context context, IReportData reportData) {
        REPORT_DATA.add(reportData);
        reportData.init(context);
    }

    public static void setDebug(boolean debug) {
        ReportDataAdapter.debug = debug;
    }

    /**
     * Backends are dropped from the set without any call made on them.
     */
    public static synchronized void unRegisterAll() {
        REPORT_DATA.clear();
    }

    public static synchronized void unRegisterReportAdapter(IReportData reportData) {
        REPORT_DATA.remove(reportData);
    }

}
