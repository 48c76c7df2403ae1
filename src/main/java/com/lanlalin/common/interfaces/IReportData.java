package com.lanlalin.common.interfaces;

import android.content.Context;

import java.util.Map;

/**
 * A reporter behind {@link ReportDataAdapter}: each registered one receives every event, error and
 * page change that the adapter is given.
 */
public interface IReportData {

    void init(Context context);

    void onError(Context context, Throwable reason);

    void onEvent(Context context, String eventId);

    void onEvent(Context context, String eventId, String label);

    void onEvent(Context context, String eventId, String var0, String var1);

    void onEvent(Context context, String eventId, Map map);

    void onEvent(Context context, String eventId, String label, Map map);

    void onEventGame(Context context, String eventId, Map map);

    void onPause(Context context);

    void onResume(Context context);
}
