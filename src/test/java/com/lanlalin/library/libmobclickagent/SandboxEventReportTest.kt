package com.lanlalin.library.libmobclickagent

import cn.thinkingdata.analytics.TDConfig
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import com.lanlalin.businessevent.GameEvent
import com.lanlalin.center.R
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.router.moduleApplication.BaseModuleApp
import com.lanlalin.center.utils.DownloadEvent
import com.lanlalin.center.web.ApiClient
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.interfaces.ReportDataAdapter
import com.lanlalin.indiegame.entity.AppInfoCenter
import com.lanlalin.indiegame.view.activity.navigation.NavigationActivity
import com.lanlalin.server.GameServerStandIn
import android.os.Looper
import java.io.File
import java.io.Writer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SandboxEventReportTest {
    private val server = GameServerStandIn()
    private val context = BaseApplication.getContext()
    /**
     * resetReporter installs this folder as the reporter's allEventDir, so the helpers read
     * exactly what it writes.
     */
    private val dir = File(context.externalCacheDir, "all_events")

    @Before
    fun setUp() {
        val url = server.start()
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, url)
        // The server-time address is set apart from the API address, so serverTimeIsFetchedOnce
        // can point it at its own MockWebServer.
        System.setProperty(TIME_URL, url + "api/server-time")
        server.reportApp(context.getString(R.string.report_app_id), context.getString(R.string.report_app_secret))
        // The server clock runs one hour (3,600,000 ms) ahead, so event_time minus
        // event_time_local should come out near that.
        server.clockOffsetMillis = 3_600_000
        // The reset comes before the adapter is registered, so no event is written into the
        // previous test's folder.
        resetReporter()
        ReportDataAdapter.registerReportAdapter(context, SandboxReportData)
        // These appear on uploaded events as user_id "42" and account_nickname "Ann".
        AccountCenter.newInstance().userId.set(42L)
        AccountCenter.newInstance().nickName.set("Ann")
    }

    @After
    fun tearDown() {
        ReportDataAdapter.unRegisterReportAdapter(SandboxReportData)
        AccountCenter.newInstance().userId.set(0L)
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY)
        System.clearProperty(TIME_URL)
        server.shutdown()
        dir.deleteRecursively()
    }

    @Test
    fun eventsAreCachedUploadedWithUserAndServerTimeTrackedAndKeptWhenTheServerFails() {
        // These are ten events from different entry points; uploaded, "pay.result" arrives as
        // pay_result, onError as app_error and onResume/onPause as page_resume/page_pause.
        ReportDataAdapter.onEvent(context, "enter_homepage")
        ReportDataAdapter.onEvent(context, "top_up_google_game", "gp.diamond.1")
        ReportDataAdapter.onEvent(context, "pay.result", "a", "b")
        ReportDataAdapter.onEvent(context, "topup_others", "label", mapOf("amount" to 5))
        ReportDataAdapter.onEventGame(context, "game_over", mapOf("score" to 7))
        ReportDataAdapter.onError(context, IllegalStateException("boom"))
        ReportDataAdapter.onResume(context)
        ReportDataAdapter.onPause(context)
        GameEvent.onClickGameIcon(context, "g1008", "hot", "home")
        // The download event is the tenth, so it is the one left in the cache file checked below.
        DownloadEvent.reportDownloadStartEvent(1, 2500)
        // This waits until a task queued after the ten writes has run.
        drainDisk()
        // three events a file; the tenth is still being written
        assertEquals(listOf(3, 3, 3), closedFiles().map { it.readLines().size })
        assertTrue(File(dir, cacheFileName()).readLines().single().contains("\"res_type\":4"))

        uploadAll()
        val reported = server.reportedEvents
        assertEquals(
            listOf("app_error", "enter_homepage", "game_over", "gameicon_click", "page_pause", "page_resume",
                "pay_result", "top_up_google_game", "topup_others"),
            reported.map { it["event"].asString }.sorted()
        )
        val topUp = reported.first { it["event"].asString == "top_up_google_game" }
        assertEquals("gp.diamond.1", topUp["params"].asJsonObject["label"].asString)
        assertEquals("42", topUp["user_id"].asString)
        assertEquals("Ann", topUp["account_nickname"].asString)
        assertEquals("android", topUp["os_platform"].asString)
        val shift = topUp["event_time"].asLong - topUp["event_time_local"].asLong
        // With the 3,600,000 ms offset, the window 3,590,000..3,610,000 allows ±10 s for the time
        // lookup and the run.
        assertTrue("event time on the server's clock: $shift", shift in 3_590_000..3_610_000)
        assertEquals("game", reported.first { it["event"].asString == "game_over" }["event_type"].asString)
        val tracked = analytics().trackedEvents
        // containsAll means every uploaded name was tracked as well, even if tracking saw other
        // events too.
        assertTrue(tracked.map { it.getString("#event_name") }.containsAll(reported.map { it["event"].asString }))
        // tracked at the time the event happened, on the server's clock
        assertEquals(topUp["event_time"].asLong, tracked.last { it.getString("#event_name") == "top_up_google_game" }.getLong("#time"))
        assertEquals("android", analytics().superProperties.getString("os_platform"))

        // the report server is down: the file stays as it is for a later attempt
        server.shutdown()
        // The cache file held the download event, so two more fill it to three and close it and
        // the third starts a new cache file: one closed file.
        repeat(3) { ReportDataAdapter.onEvent(context, "enter_homepage") }
        drainDisk()
        val kept = closedFiles().single()
        SandboxEventReport.checkUploadLogs()
        // Waits for the failed attempt to end, since the upload runs off the test thread.
        awaitTrue { !isUploading() }
        assertTrue(kept.exists())
        assertEquals(9, reported.size)
    }

    @Test
    fun aRefusedFileIsRetriedOnceThenDroppedAndTheDelayBacksOffUntilASuccess() {
        server.reportApp(context.getString(R.string.report_app_id), "another secret")
        val file = plant("1000.log", "first", "second")

        SandboxEventReport.checkUploadLogs()
        // The first refusal renames the file with a retry_ prefix and raises the delay from 3000
        // to 6000 ms.
        awaitTrue { File(dir, "retry_1000.log").exists() }
        assertEquals(6000L, delay())

        SandboxEventReport.checkUploadLogs()
        awaitTrue { !File(dir, "retry_1000.log").exists() && !isUploading() }
        // The second refusal drops the retry file and adds another 3000 ms: 3000 → 6000 → 9000.
        assertEquals(9000L, delay())
        drainDisk()
        // The drop is itself reported as a retry_report_error event, which lands in the cache
        // file.
        assertTrue(File(dir, cacheFileName()).readText().contains("retry_report_error"))
        assertTrue(server.reportedEvents.isEmpty() && !file.exists())

        server.reportApp(context.getString(R.string.report_app_id), context.getString(R.string.report_app_secret))
        val next = plant("2000.log", "third")
        SandboxEventReport.checkUploadLogs()
        awaitTrue { !next.exists() }
        assertEquals(listOf("third"), server.reportedEvents.map { it["event"].asString })
        // A successful upload sets the delay back to 3000 ms, the value resetReporter starts from.
        assertEquals(3000L, delay())
    }

    @Test
    fun aFileWhoseEventsTheAnalyticsStepCannotTrackIsKept() {
        // the second event has no name, so tracking it fails after the report server took both
        val file = File(dir, "3000.log").apply {
            writeText("{\"id\":\"a-id\",\"event\":\"a\",\"event_time_local\":1}\n{\"id\":\"b-id\",\"event_time_local\":1}\n")
        }
        SandboxEventReport.checkUploadLogs()
        awaitTrue { server.reportedEvents.size == 2 && !isUploading() }
        // Gives the step after the upload time to run before checking that the file survived.
        Thread.sleep(200)
        drainDisk()
        assertTrue(file.exists())
    }

    @Test
    fun serverTimeIsFetchedOnceWhileOtherCallersAreToldBusy() {
        val timeServer = MockWebServer()
        // The first request fails with 500, which is the "error" call.
        timeServer.enqueue(MockResponse().setResponseCode(500))
        // The headers of the second reply are held 300 ms, so the check made while it is in flight
        // gets "busy".
        timeServer.enqueue(MockResponse().setBody("{\"data\":1700000000000}").setHeadersDelay(300, TimeUnit.MILLISECONDS))
        timeServer.start()
        System.setProperty(TIME_URL, timeServer.url("/api/server-time").toString())
        // This is synchronized because the callbacks run on other threads.
        val calls = java.util.Collections.synchronizedList(ArrayList<String>())
        val check = {
            ServerTimeSynchronizer.checkServerTime({ calls.add("time $it") }, { calls.add("busy") }, { calls.add("error") })
        }
        check()
        awaitTrue { calls.isNotEmpty() }
        check()
        check()
        awaitTrue { calls.size == 3 }
        // The fourth check is asserted without waiting, so it is answered from the stored time;
        // requestCount 2 shows it made no request.
        check()
        assertEquals(listOf("error", "busy", "time 1700000000000", "time 1700000000000"), calls)
        assertEquals(2, timeServer.requestCount)
        timeServer.shutdown()
    }

    @Test
    fun eventsUploadedAfterTheStartCarryTheSceneMixOfTheLoadedConfig() {
        // The removed entry is kept so it can be put back for the second run.
        val abTest = server.appConfig().remove("abTestConfiguration")
        startAppAndUploadAnEvent()
        assertFalse(server.reportedEvents.any { it.has("abtest_scene_mix") })

        server.appConfig().add("abTestConfiguration", abTest)
        server.reportedEvents.clear()
        startAppAndUploadAnEvent()
        // Reading with ?. turns a missing field into null, so the set is {"home_b"} only if every
        // event carries the mix.
        assertEquals(setOf("home_b"), server.reportedEvents.map { it["abtest_scene_mix"]?.asString }.toSet())
    }

    /** Starts the app until its start page has loaded the config, then reports and uploads an event. */
    private fun startAppAndUploadAnEvent() {
        // The config is cleared so the wait below ends only once this start has loaded it again.
        AppInfoCenter.newInstance().appConfig = null
        val app = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        // Idling inside the condition lets the activity's main-looper work run while polling.
        awaitTrue { shadowOf(Looper.getMainLooper()).idle(); AppInfoCenter.newInstance().appConfig != null }
        app.pause().stop().destroy()
        // Three events fill one file, so uploadAll has something to send.
        repeat(3) { ReportDataAdapter.onEvent(context, "enter_homepage") }
        drainDisk()
        uploadAll()
        assertTrue(server.reportedEvents.isNotEmpty())
    }

    private fun analytics() =
        ThinkingAnalyticsSDK.sharedInstance(TDConfig.getInstance(context, BaseModuleApp.getShushuAppId(), ""))

    /**
     * Every file except the one still being written (…_cache.log) counts as closed; listFiles is
     * null only if the folder is missing.
     */
    private fun closedFiles() = dir.listFiles()!!.filter { !it.name.endsWith("_cache.log") }

    /**
     * single() fails unless there is exactly one cache file.
     */
    private fun cacheFileName() = dir.list()!!.single { it.endsWith("_cache.log") }

    /**
     * Each name becomes one JSON line with id "<name>-id", event_type app and event_time_local 1.
     */
    private fun plant(name: String, vararg events: String) = File(dir, name).apply {
        writeText(events.joinToString("") {
            "{\"id\":\"$it-id\",\"event\":\"$it\",\"event_type\":\"app\",\"event_time_local\":1}\n"
        })
    }

    /** Uploads one finished file at a time, as the delayed checks do, until none is left. */
    private fun uploadAll() {
        // Each checkUploadLogs sends one file, so the loop runs once per file; a failed upload
        // leaves the count as it was and awaitTrue times out.
        while (closedFiles().isNotEmpty()) {
            val left = closedFiles().size
            SandboxEventReport.checkUploadLogs()
            awaitTrue { closedFiles().size < left }
        }
    }

    private fun drainDisk() {
        val done = CountDownLatch(1)
        // The latch opens when the executor reaches this task, after the writes queued before it.
        SandboxEventReport.runToDiskExecutor { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    private fun awaitTrue(condition: () -> Boolean) {
        // It polls every 20 ms and fails after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * delayUploadTime and isUploading are private statics, read through reflection.
     */
    private fun delay() = field(SandboxEventReport::class.java, "delayUploadTime").getLong(null)

    private fun isUploading() = (field(SandboxEventReport::class.java, "isUploading").get(null) as AtomicBoolean).get()

    /**
     * The reporter and the clock keep their state in statics for the whole process, while each test
     * has an application of its own: start them afresh, on this test's cache folder.
     */
    private fun resetReporter() {
        // The disk is drained first, so no write queued by a previous test lands after the reset.
        drainDisk()
        val report = SandboxEventReport::class.java
        (field(report, "processLogCacheWriter").get(null) as Writer?)?.close()
        field(report, "processLogCacheWriter").set(null, null)
        // mkdirs runs inside apply, so the folder exists before it is installed.
        field(report, "allEventDir").set(null, dir.apply { mkdirs() })
        (field(report, "currentFileCacheEventCount").get(null) as AtomicInteger).set(0)
        (field(report, "isUploading").get(null) as AtomicBoolean).set(false)
        // 3000 ms is the base delay that the back-off assertions count from.
        field(report, "delayUploadTime").setLong(null, 3000)
        // Clears any clock offset a previous test stored.
        field(ServerTimeSynchronizer::class.java, "serverDiffTime").setLong(null, 0)
    }

    private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

    private companion object {
        const val TIME_URL = "lanlalin.server.time.url"
    }
}
