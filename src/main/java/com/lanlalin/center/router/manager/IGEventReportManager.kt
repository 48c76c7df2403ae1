/*
 * Sends the sign-up funnel events through ReportDataAdapter. reportStartPageStart stores the
 * moment that both time events measure from. If it has not run, those times count from boot.
 */
package com.lanlalin.center.router.manager

import android.os.SystemClock
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.interfaces.ReportDataAdapter

/**
 * The sign-up funnel events of the app; the times are counted from the start page's start.
 */
object IGEventReportManager {
    /**
     * Stays 0 until the start page reports. elapsedRealtime keeps counting through deep sleep and
     * ignores wall-clock changes.
     */
    private var startPageTime = 0L

    @JvmStatic
    fun reportStartPageStart() {
        startPageTime = SystemClock.elapsedRealtime()
        report("start_page_start")
    }

    @JvmStatic
    fun reportClickFirstStep2RegisterCompleteTime() = reportTime("first_step_to_register_complete_time")

    @JvmStatic
    fun reportClick2RegisterCompleteTime() = reportTime("click_to_register_complete_time")

    @JvmStatic
    fun reportRegisterSuccess() = report("register_success")

    @JvmStatic
    fun reportLoginSuccess() = report("login_success")

    @JvmStatic
    fun reportClickMakeRoleSuccess() = report("make_role_success")

    private fun report(eventId: String) = ReportDataAdapter.onEvent(BaseApplication.getContext(), eventId)

    /**
     * The label is the elapsed milliseconds as text. For example, a start at 10,000 and a call at
     * 25,500 give "15500".
     */
    private fun reportTime(eventId: String) = ReportDataAdapter.onEvent(
        BaseApplication.getContext(), eventId, (SystemClock.elapsedRealtime() - startPageTime).toString()
    )
}
