package com.lanlalin.library.libmobclickagent

import android.content.Context

import com.lanlalin.common.interfaces.IReportData

/**
 * The app's reporter behind ReportDataAdapter: every event goes to SandboxEventReport, which caches
 * it to disk and uploads it. The application registers it once at start:
 * `ReportDataAdapter.registerReportAdapter(context, SandboxReportData)`, whose init sets up the
 * analytics SDK. A label or game map becomes the event's params; pauses and resumes are page events.
 */
object SandboxReportData : IReportData {

    override fun init(context: Context) {
        SandboxEventReport.initThinkData(context)
    }

    override fun onError(context: Context, reason: Throwable) {
        report("app_error", "app", mapOf("type" to "exception", "error_msg" to reason.toString()))
    }

    override fun onEvent(context: Context, eventId: String) {
        report(eventId, "app", null)
    }

    override fun onEvent(context: Context, eventId: String, label: String?) {
        report(eventId, "app", mapOf("label" to label))
    }

    override fun onEvent(context: Context, eventId: String, var0: String?, var1: String?) {
        report(eventId, "app", mapOf("var0" to var0, "var1" to var1))
    }

    override fun onEvent(context: Context, eventId: String, map: Map<*, *>?) {
        report(eventId, "app", params(map))
    }

    override fun onEvent(context: Context, eventId: String, label: String?, map: Map<*, *>?) {
        report(eventId, "app", params(map) + ("label" to label))
    }

    override fun onEventGame(context: Context, eventId: String, map: Map<*, *>?) {
        report(eventId, "game", params(map))
    }

    override fun onPause(context: Context) {
        report("page_pause", "page", mapOf("page_name" to context.javaClass.simpleName))
    }

    override fun onResume(context: Context) {
        report("page_resume", "page", mapOf("page_name" to context.javaClass.simpleName))
    }

    private fun params(map: Map<*, *>?): Map<String, Any?> =
        map?.entries?.associate { it.key.toString() to it.value } ?: emptyMap()

    // An empty id lets SandboxEventReport give the event a new unique id.
    private fun report(event: String, eventType: String, params: Map<String, Any?>?) {
        SandboxEventReport.onEvent(event, "", eventType, params)
    }
}
