/*
 * Records analytics events from every process into line-delimited JSON files under the external
 * cache dir, then uploads them in batches first to a signed HTTP endpoint and then to the
 * ThinkingData SDK. onEvent builds each event and appends it to a per-process cache file on a
 * single disk thread; full files are renamed so the uploader can pick them up. Uploading runs only
 * outside the game process, which instead messages the main process to upload. A shared
 * isUploading flag keeps one batch in flight, delayUploadTime grows by 3000 ms per failure up to
 * 30000 ms, and a file is deleted only after both targets succeed.
 */
package com.lanlalin.library.libmobclickagent

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK

import com.lanlalin.center.R
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.entity.SandboxDeviceInfo
import com.lanlalin.center.router.moduleApplication.BaseModuleApp
import com.lanlalin.center.router.moduleInfo.game.Engine1Env
import com.lanlalin.center.router.moduleInfo.game.Engine2Env
import com.lanlalin.center.utils.AppUtils
import com.lanlalin.center.utils.SystemHelper
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.base.web.OnResponseListener
import com.lanlalin.common.utils.CommonHelper
import com.lanlalin.common.utils.NetworkUtil
import com.lanlalin.common.utils.ProcessHelper
import com.lanlalin.common.utils.SafeUtils
import com.lanlalin.common.utils.SandboxLogUtils
import com.lanlalin.library.libmobclickagent.web.ReportInfoApi
import com.lanlalin.messager.MessageMediator
import com.lanlalin.messager.utils.MultiThreadHelper

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import rx.functions.Action0

object SandboxEventReport {
    /**
     * Switched by setEventEnable; when off, the matching upload step reports success without
     * sending, so the batch file is still deleted.
     */
    private var SERVER_EVENT_ENABLE = true
    private var SDK_EVENT_ENABLE = true
    private val TAG = "SandboxEventLogger"
    private val SAVE_TO_LOCAL_DEBUG = true
    /**
     * Compared before the counter is incremented, so with 2 each cache file takes 3 events: counts
     * 0 and 1 increment, and at 2 the writer is closed and the counter reset.
     */
    private var SINGLE_FILE_MAX_CACHE_COUNT = 2
    /**
     * Created on the first cached event in this process, so checkUploadLogs skips until then.
     */
    private var allEventDir: File? = null
    /**
     * Appends to the current process's "_cache.log" file; set to null when the file is full so the
     * next event starts a new one.
     */
    private var processLogCacheWriter: BufferedWriter? = null
    /**
     * One thread serializes all cache writes, the writer state and the upload checks queued
     * through runToDiskExecutor.
     */
    private val diskIOExecutor = CustomSingleThreadExecutor()

    private var thinkingAnalyticsSDK: ThinkingAnalyticsSDK? = null
    /**
     * Delay before a scheduled upload check; reset to 3000 after a full success and raised by 3000
     * per failure, so it goes 3000, 6000, up to 30000.
     */
    private var delayUploadTime: Long = 3000
    /**
     * True from the moment a batch is read until the upload finishes or fails; both the schedule
     * and the upload check it to skip overlapping work.
     */
    private val isUploading = AtomicBoolean(false)

    /**
     * Running totals used only in log output.
     */
    private val totalCacheEventCount = AtomicInteger(0)
    private val totalReportEventCount = AtomicInteger(0)
    private val currentFileCacheEventCount = AtomicInteger(0)
    /**
     * Filled on the first logged-in event and reused afterwards; an empty lookup result is retried
     * next time.
     */
    private var ipRegion = ""
    private val deviceInfo: SandboxDeviceInfo = SystemHelper.getDeviceInfo(BaseApplication.getContext())
    /**
     * Once set by getPendingTasks, no new or queued disk task runs.
     */
    private val stopReport = AtomicBoolean(false)

    /**
     * 初始化sdk做一些配置
     */
    fun initThinkData(context: Context) {
        // 获取TDConfig，TDConfig需要单实例，请不要在多个进程中同时初始化TDConfig
        val config =
            TDConfig.getInstance(context, BaseModuleApp.getShushuAppId(), context.getString(R.string.analytics_server_url))

        // config可能为空，因为TDConfig是单实例实现，请做好判空处理
        if (config != null) {
            // 初始化 ThinkingAnalyticsAPI 单例
            TDAnalytics.init(config)
            // 开启多进程事件上报
            config.setMutiprocess(true)

            // Event timestamps are interpreted in UTC by the SDK.
            config.setDefaultTimeZone(TimeZone.getTimeZone("UTC"))
        }
        // 创建默认的 ThinkingAnalyticsSDK 实例
        val instance = ThinkingAnalyticsSDK.sharedInstance(config) ?: return

        // 开启自动采集事件，可自由选择采集的事件类型
        instance.enableAutoTrack(
            listOf(
                ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL,
                ThinkingAnalyticsSDK.AutoTrackEventType.APP_START,
                ThinkingAnalyticsSDK.AutoTrackEventType.APP_END,
                ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN
            )
        )
        // Cleared first so keys dropped from SuperPropertiesManager do not linger from an earlier
        // session.
        instance.clearSuperProperties()
        instance.setSuperProperties(SuperPropertiesManager.getSuperProperties())
        thinkingAnalyticsSDK = instance
    }

    /**
     * @param eventType 事件类型  比如点加载 click，页面 page，go_game(闪退和重启)
     */
    fun onEvent(event: String, eventId: String, eventType: String, params: Map<String, Any?>?) {
        //输出事件日志，后台为 event
        SandboxLogUtils.tag("SANDBOX_EVENT_REPORT").e("event:" + event + "  eventType:" + eventType + " params:" + params)
        // Taken on the caller's thread so the event time reflects the call, not when the disk
        // thread gets to it.
        val currentTimeMillis = System.currentTimeMillis()
        // All building and writing runs on the disk thread, keeping file appends from several
        // callers in order.
        runToDiskExecutor {
            try {
                val processName =
                    ProcessHelper.getCurrentProcessName(BaseApplication.getApp())
                val accountCenter = AccountCenter.newInstance()
                // Dots and spaces become underscores, e.g. "game.open now" becomes
                // "game_open_now".
                val formatEvent = event.replace(".", "_").replace(" ", "_")
                //其他进程的日志会先写到总缓存文件，再由主进程进行定时上报
                saveToLogCacheFile(
                    processName, generateEventProperties(
                        formatEvent, if (TextUtils.isEmpty(eventId)) {
                            // An empty eventId is replaced by one from SystemHelper.getEventId.
                            SystemHelper.getEventId(
                                BaseApplication.getContext()
                            )
                        } else
                            eventId, currentTimeMillis, eventType, params, accountCenter
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even if building or writing threw, so a failed write still schedules an
                // upload check.
                checkUploadLogsDelay()
            }
        }
    }

    /**
     * Builds one flat event object with device and engine versions; caller params are nested under
     * "params", and account fields are added only when a user id above 0 is present.
     */
    private fun generateEventProperties(
        event: String?,
        eventId: String?,
        eventTime: Long,
        eventType: String,
        params: Map<String, Any?>?,
        accountCenter: AccountCenter
    ): JSONObject {
        val eventJson = JSONObject()
        eventJson.put("id", eventId)
        eventJson.put("event", event)
        eventJson.put("event_type", eventType)
        eventJson.put("event_time_local", eventTime)
        //引擎1和引擎2
        eventJson.put("engine_version_1", Engine1Env().getEngineVersion())
        eventJson.put("engine_version_2", Engine2Env().getEngineVersion())
        eventJson.put("app_version", deviceInfo.appVersion)
        eventJson.put("version_code", deviceInfo.appVersionCode.toInt())
        eventJson.put("process_name", ProcessHelper.getCurrentProcessName(BaseApplication.getContext()))

        //把Params包一层
        if (params != null && params.isNotEmpty()) {
            val paramsJson = JSONObject()
            for (key in params.keys) {
                // Null values are dropped; a nested map is copied one level deep into a
                // JSONObject, dropping its null children, while other values go in as they are.
                val value = params[key] ?: continue
                when (value) {
                    is Map<*, *> -> {
                        val itemMap = JSONObject()
                        for (childKey in value.keys) {
                            val childValue = value[childKey] ?: continue
                            itemMap.put(childKey.toString(), childValue)
                        }
                        paramsJson.put(key, itemMap)
                    }
                    else -> {
                        paramsJson.put(key, value)
                    }
                }
            }
            eventJson.put("params", paramsJson)
        }

        //已登录时附加用户信息
        if ((accountCenter.userId.get() ?: 0L) > 0L) {
            withUserInfo(eventJson, accountCenter)
        }
        return eventJson
    }

    /**
     * Returns a new object with json1's keys, then json2's: with covered true json2 wins on
     * clashes, otherwise json1 wins. Example: {a:1} with {a:2,b:3} gives {a:2,b:3} covered and
     * {a:1,b:3} not covered.
     */
    private fun mergeJsonObjects(json1: JSONObject, json2: JSONObject, covered: Boolean): JSONObject {
        val mergedJSON = JSONObject()
        var keys = json1.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            mergedJSON.put(key, json1.get(key))
        }
        keys = json2.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (covered) {
                //需要覆盖
                mergedJSON.put(key, json2[key])
            } else {
                //非覆盖，只读取mergedJSON中没有的东西
                if (!mergedJSON.has(key)) {
                    mergedJSON.put(key, json2[key])
                }
            }
        }
        return mergedJSON
    }

    /**
     * Writes account fields into the event, using "" or 0 for missing values so every key is
     * present.
     */
    private fun withUserInfo(eventJson: JSONObject, accountCenter: AccountCenter) {
        eventJson.put("user_id", (accountCenter.userId.get() ?: "").toString())
        eventJson.put("country", accountCenter.getCountry() ?: "")
        eventJson.put("uid_register_ts", accountCenter.getRegisterTime() ?: 0L)
        eventJson.put("device_register_ts", accountCenter.getDeviceRegisterTime() ?: 0L)
        eventJson.put("client_ip", accountCenter.getClientIp() ?: "")

        val vipLvPlayer = accountCenter.vipLv.get() ?: 0
        eventJson.put("vip_level_players", vipLvPlayer)
        eventJson.put("account_nickname", accountCenter.nickName.get() ?: "")
        // Looked up once per process and cached in ipRegion; later events reuse it even if the
        // account's country changes.
        if (ipRegion.isEmpty()) {
            //第二次开始不再查找
            ipRegion =
                SystemHelper.getDeviceInfo(BaseApplication.getContext()).getIpRegion(accountCenter.country.get())
        }
        eventJson.put("ip_region", ipRegion)
    }

    /**
     * 延迟检查并上传缓存的日志
     */
    private fun checkUploadLogsDelay() {
        // Checked here to avoid posting a delay while a batch is in flight, and again after the
        // delay because a batch may have started meanwhile.
        if (isUploading.get()) {
            Log.e(TAG, "正在上传中，跳过...")
            return
        }
        MultiThreadHelper.postDelay({
            if (isUploading.get()) {
                Log.e(TAG, "正在上传中，跳过...")
                return@postDelay
            }
            // The game process never uploads; it asks the main process to do so through
            // MessageMediator.
            if (AppUtils.isGameProcess()) {
                Log.e(TAG, "游戏进程不上报，通知主进程上报...")
                MessageMediator.sendMsg0("token.main.process.upload.evens")
            } else {
                // The check is queued on the disk thread so it does not race with cache file
                // writes.
                runToDiskExecutor { checkUploadLogs() }
            }
        }, delayUploadTime)
    }

    /**
     * 立即检查并上传缓存的日志
     */
    fun checkUploadLogs() {
        // Same hand-off to the main process as in checkUploadLogsDelay, for direct callers.
        if (AppUtils.isGameProcess()) {
            Log.e(TAG, "游戏进程不上报，通知主进程上报...")
            MessageMediator.sendMsg0("token.main.process.upload.evens")
            return
        }
        val sdk = thinkingAnalyticsSDK
        if (sdk == null || !sdk.isEnabled) {
            Log.e(TAG, "thinking data 没有初始化成功，跳过...")
            return
        }
        if (isUploading.get()) {
            Log.e(TAG, "正在上传中，跳过...")
            return
        }
        if (!NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
            Log.e(TAG, "当前没有网络，跳过...")
            return
        }
        // Only directories created by saveToLogCacheFile in this process are seen, so a process
        // that has cached nothing yet returns here.
        if (allEventDir == null || allEventDir?.exists() == false) {
            Log.e(TAG, "缓存文件夹不存在，跳过...")
            return
        }
        // Files still being appended to end in "_cache.log" and are skipped; plain "<millis>.log"
        // files and "retry_" files qualify, and only the first one listFiles returns is sent per
        // run.
        val lastedEventFile = allEventDir?.listFiles()?.firstOrNull {
            !it.name.endsWith("_cache.log")
        }
        if (lastedEventFile == null) {
            Log.e(TAG, "没有需要上报的事件，跳过...")
            return
        }
        // An empty file is deleted at once so it is not picked again.
        val events = FileUtils.readLines(lastedEventFile, Charsets.UTF_8)
        if (events == null || events.isEmpty()) {
            Log.e(TAG, "事件文件为空，跳过...")
            FileUtils.deleteQuietly(lastedEventFile)
            return
        }
        // Set before the batch is built so schedule checks skip until one of the completion or
        // error paths clears it.
        isUploading.set(true)
        val arrayAll = JSONArray()
        // Lines that fail to parse or lack "id" are dropped silently; if none remain the file is
        // deleted.
        for (s in events) {
            try {
                val item = JSONObject(s)
                if (item.has("id")) {
                    arrayAll.put(item)
                }
            } catch (e: Exception) {
                //ignore
            }
        }
        if (arrayAll.length() <= 0) {
            Log.e(TAG, "没有能上传的事件对象，跳过...")
            FileUtils.deleteQuietly(lastedEventFile)
            isUploading.set(false)
            return
        }
        Log.d(TAG, "开始上传(" + arrayAll.length() + "):" + lastedEventFile.absolutePath)

        //替换缺省数据进去
        val arrayCache = ArrayList<JSONObject>()
        val accountCenter = AccountCenter.newInstance()
        for (i in 0 until  arrayAll.length()) {
            val eventObj = arrayAll.getJSONObject(i)
            // Events cached while logged out get the current account fields, provided a user is
            // logged in by upload time.
            if (!eventObj.has("user_id") && (accountCenter.userId.get() ?: 0L) > 0L) {
                withUserInfo(eventObj, accountCenter)
            }
            // Super properties fill in missing keys only; the event's own values are kept.
            val defaultParams = SuperPropertiesManager.getSuperProperties()
            val finalMap = mergeJsonObjects(eventObj,defaultParams, false)
            arrayCache.add(finalMap)
        }


        //按服务器时间差校准事件时间后上报
        ServerTimeSynchronizer.checkServerTime({ _ ->
            val serverDiffTime = ServerTimeSynchronizer.serverDiffTime
            val arrayNeedUpload = JSONArray()
            for (obj in arrayCache) {
                // Corrects the local time by the server offset, e.g. event_time_local 1000 and
                // serverDiffTime 250 give event_time 1250; a missing local time falls back to now.
                obj.put("event_time", obj.optLong("event_time_local", System.currentTimeMillis()) + serverDiffTime)
                arrayNeedUpload.put(obj)
            }
            // The server goes first; the SDK is only called after the server accepts the batch.
            reportToServer(arrayNeedUpload, {
                Log.d(TAG, "上传到di成功:" + lastedEventFile.absolutePath)
                // On SDK failure the file is kept and isUploading cleared, but no new check is
                // scheduled from here.
                reportToSdk(arrayNeedUpload, {
                    Log.d(TAG, "上传到sdk成功:" + lastedEventFile.absolutePath)
                    runToDiskExecutor {
                        // Back on the disk thread: the file is deleted, the backoff reset to 3000,
                        // and the next file checked, so a backlog drains one file per delay.
                        totalReportEventCount.set(totalReportEventCount.get() + arrayAll.length())
                        Log.d(TAG, "已上报的事件数量:" + totalReportEventCount.get())
                        FileUtils.deleteQuietly(lastedEventFile)
                        delayUploadTime = 3000
                        isUploading.set(false)
                        checkUploadLogsDelay()
                    }
                }, {
                    Log.e(TAG, "上传到sdk失败:" + lastedEventFile.absolutePath)
                    isUploading.set(false)
                })
            }, { code, msg ->
                Log.e(TAG, "上传到di失败:" + lastedEventFile.absolutePath)
                // The retry callback renames or deletes the file via processUploadErrorSetRetry.
                runToDiskExecutor { processUploadErrorSetRetry(lastedEventFile, code, msg) }
            }, { code, e ->
                if (code == 10002) {
                    // Code 10002 takes the rename-and-retry path; any other code keeps the file
                    // and only records an error event.
                    processUploadErrorSetRetry(lastedEventFile, code, e?.message ?: "")
                } else {
                    processUploadError(lastedEventFile, code, e?.message)
                }
            })
        }, {
            // If the server time check reports busy or error, the batch is abandoned with code 0
            // and the file kept.
            processUploadError(lastedEventFile, 0, "check server time is busy")
        }, {
            processUploadError(lastedEventFile, 0, "check server time is error")
        })
    }

    /**
     * Gives each file two attempts: the first failure renames it with a "retry_" prefix, a failure
     * on a "retry_" file deletes it and records an error event.
     */
    private fun processUploadErrorSetRetry(lastedEventFile: File, code: Int, msg: String?) {
        // A message containing "Connection reset" keeps the file unrenamed, so such failures never
        // count toward deletion.
        if (msg != null && msg.contains("Connection reset")) {
            processUploadError(lastedEventFile, code, msg)
            return
        }
        if (lastedEventFile.name.startsWith("retry_")) {
            //重试后仍失败，删除文件并上报错误
            FileUtils.deleteQuietly(lastedEventFile)
            val eventId = SystemHelper.getEventId(BaseApplication.getContext())
            val parameters = hashMapOf<String, Any?>(
                "type" to "error",
                "error_code" to code,
                "error_msg" to (msg ?: "")
            )
            onEvent("retry_report_error", eventId, "app", parameters)
        } else {
            // The renamed file still lacks the "_cache.log" suffix, so later checks pick it up
            // again.
            lastedEventFile.renameTo(
                File(lastedEventFile.parentFile, "retry_" + lastedEventFile.name)
            )
        }
        // Backoff grows by 3000 ms per failure and stops once it reaches 30000.
        if (delayUploadTime < 30000) {
            delayUploadTime += 3000
        }
        isUploading.set(false)
        checkUploadLogsDelay()
    }

    /**
     * The file is left untouched for a later attempt. There is no direct reschedule here: the
     * onEvent call below triggers checkUploadLogsDelay through its finally block.
     */
    private fun processUploadError(lastedEventFile: File, code: Int, msg: String?) {
        // Same backoff step as processUploadErrorSetRetry.
        if (delayUploadTime < 30000) {
            delayUploadTime += 3000
        }
        Log.e(TAG, "上传到di失败($code):" + lastedEventFile.absolutePath)
        isUploading.set(false)
        val eventId = SystemHelper.getEventId(BaseApplication.getContext())
        val parameters = hashMapOf<String, Any?>(
            "type" to "exception",
            "error_code" to code,
            "error_msg" to (msg ?: "")
        )
        onEvent("retry_report_error", eventId, "app", parameters)
    }

    /**
     * 上传到di
     */
    private fun reportToServer(
        events: JSONArray,
        complete: () -> Unit,
        retry: (Int, String?) -> Unit,
        fail: (Int, Throwable?) -> Unit
    ) {
        // With the server switch off the batch counts as sent and goes straight to the SDK step.
        if (!SERVER_EVENT_ENABLE) {
            complete.invoke()
            return
        }
        //直接上报到服务器
        try {
            // The whole batch is sent as one JSON array body.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), events.toString())
            val timestamp = System.currentTimeMillis().toString()
            val key = BaseApplication.getContext().getString(R.string.report_app_id)
            val headers: MutableMap<String, String> = HashMap()
            headers["x-di-appid"] = key
            // The signature hashes app id, timestamp and the secret string resource concatenated
            // in that order, and the same timestamp is sent in its own header.
            val sign =
                CommonHelper.SHA1(key + timestamp + BaseApplication.getContext().getString(R.string.report_app_secret))
            headers["x-di-sign"] = sign
            headers["x-di-timestamp"] = timestamp
            // onError maps to retry, onServerError to fail with no throwable, and onSuccess to
            // complete.
            ReportInfoApi.reportHuaweiData(BaseApplication.getContext(), headers, body, object : OnResponseListener<Any> {
                override fun onError(code: Int, message: String?) {
                    retry.invoke(code, message)
                }

                override fun onServerError(code: Int) {
                    fail.invoke(code, null)
                }

                override fun onSuccess(t: Any?) {
                    complete.invoke()
                }
            })
        } catch (e: Exception) {
            // A failure while building the request reaches fail with code -1.
            e.printStackTrace()
            fail.invoke(-1, e)
        }
    }

    /**
     * 保存日志到临时文件里面
     */
    private fun saveToLogCacheFile(processName: String?, eventJson: JSONObject) {
        // The writer and allEventDir are created lazily on the first cached event. Until then,
        // checkUploadLogs in this process returns early.
        if (processLogCacheWriter == null) {
            // Created under the external cache dir on first use, shared by all processes of the
            // app.
            if (allEventDir == null) {
                allEventDir = File(BaseApplication.getApp().externalCacheDir, "all_events")
                if (!allEventDir!!.exists()) {
                    allEventDir?.mkdirs()
                }
            }
            // The name comes from the process name with dots and colons replaced, e.g.
            // "com.app:game" gives "com_app_game_cache.log"; a null name gives "null_cache.log".
            val tempFileName = processName?.replace(".", "_")?.replace(":", "_") + "_cache.log"
            val tempLogFile = File(allEventDir, tempFileName)
            // A leftover cache file, from an earlier run or from a writer closed below, is
            // renamed to "<millis>.log" (the next free millisecond, so that two files closed in the
            // same millisecond both stay). Only names not ending in "_cache.log" are uploaded, so
            // the file still being appended to is never read.
            if (tempLogFile.exists()) {
                //mv到备份
                var millis = System.currentTimeMillis()
                // Steps forward until an unused name is found.
                while (File(tempLogFile.parentFile, "$millis.log").exists()) millis++
                tempLogFile.renameTo(File(tempLogFile.parentFile, "$millis.log"))
            }
            tempLogFile.createNewFile()
            // Opened in append mode on a fresh empty file.
            processLogCacheWriter = BufferedWriter(FileWriter(tempLogFile, true))
        }
        processLogCacheWriter?.write(eventJson.toString().trim().replace("[\r\n]+", "") + "\n")
        processLogCacheWriter?.flush()
        totalCacheEventCount.incrementAndGet()
        Log.d(TAG, "(" + processName + ")本地已缓存event数量:" + totalCacheEventCount.get())
        // Closing the writer does not rename the file; it stays "_cache.log" until the next event
        // in this process renames it, so until then it is not uploaded.
        if (currentFileCacheEventCount.get() >= SINGLE_FILE_MAX_CACHE_COUNT) {
            //交给checkUpload去删除缓存好的日志文件
            IOUtils.closeQuietly(processLogCacheWriter)
            processLogCacheWriter = null
            currentFileCacheEventCount.set(0)
        } else {
            currentFileCacheEventCount.incrementAndGet()
        }
    }

    /**
     * 调试，保存一份本地，这样方便查看事件
     */
    private fun recordDebugEvent(event: String?, eventId: String?, eventTime: Long, accountCenter: AccountCenter) {
        // Appends a short summary of an event to a separate debug log, independent of the upload
        // files.
        val eventDir = File(BaseApplication.getApp().externalCacheDir, "event_debug")
        if (!eventDir.exists()) {
            eventDir.mkdirs()
        }
        val allEventFile = File(eventDir, "all_cache.log")
        val json = JSONObject()
        json.put("event", event)
        json.put("eventId", eventId)
        json.put("time", eventTime)
        json.put("uid", accountCenter.userId.get() ?: 0L)
        FileUtils.writeStringToFile(
            allEventFile,
            json.toString().trim().replace("[\r\n]+", "") + "\n",
            StandardCharsets.UTF_8,
            true
        )
    }

    /**
     * Appends each uploaded event as one line to a debug log.
     */
    private fun recordUploadEvent(
        uploadEvent: JSONArray
    ) {
        val eventDir = File(BaseApplication.getApp().externalCacheDir, "event_debug")
        if (!eventDir.exists()) {
            eventDir.mkdirs()
        }
        val allEventFile = File(eventDir, "all_upload.log")
        for (i in 0 until uploadEvent.length()) {
            val json = uploadEvent.getJSONObject(i)
            FileUtils.writeStringToFile(
                allEventFile,
                "$json\n",
                StandardCharsets.UTF_8,
                true
            )
        }
    }

    /**
     * 上传到thinkingdata
     */
    private fun reportToSdk(events: JSONArray, complete: () -> Unit, fail: () -> Unit) {
        // With the SDK switch off the batch counts as tracked.
        if (!SDK_EVENT_ENABLE) {
            complete.invoke()
            return
        }
        // An unset or disabled SDK counts as failure, so the file is kept.
        if (thinkingAnalyticsSDK == null || thinkingAnalyticsSDK?.isEnabled == false) {
            fail.invoke()
            return
        }
        try {
            for (i in 0 until events.length()) {
                //把params和他自己的事件平级
                var obj = events.getJSONObject(i)
                // Params are lifted to the top level and win over event keys with the same name,
                // e.g. a param "event_type" replaces the event's own. This mutates the objects
                // already sent to the server.
                val params = obj.remove("params")
                //把params里面的数据上抽
                if (params is JSONObject) {
                    obj = mergeJsonObjects(obj, params, true)
                }
                // Uses the server-corrected time set during checkUploadLogs, else now.
                val time = obj.optLong("event_time", System.currentTimeMillis())
                thinkingAnalyticsSDK?.track(obj.getString("event"), obj, Date(time))
            }
        } catch (e: Exception) {
            // An exception stops the loop; events tracked before it stay tracked.
            e.printStackTrace()
            fail.invoke()
            return
        }
        complete.invoke()
    }


    /**
     * 登录后设置用户属性
     */
    fun onLogin(userId: String) {
        // Does nothing until initThinkData has produced an enabled SDK instance.
        if (thinkingAnalyticsSDK == null || thinkingAnalyticsSDK?.isEnabled == false) {
            return
        }
        thinkingAnalyticsSDK?.login(userId)
        val accountCenter = AccountCenter.newInstance()
        if (accountCenter != null) {
            // User properties are set only for an account with a user id above 0; register times,
            // name and password flag are added only when present.
            if ((accountCenter.userId.get() ?: 0L) > 0L) {
                try {
                    val properties = JSONObject()
                    val deviceRegisterTime:Long = accountCenter.getDeviceRegisterTime() ?: 0
                    if (deviceRegisterTime > 0) {
                        properties.put("deviceRegisterTime", deviceRegisterTime)
                    }

                    val userRegisterTime:Long = accountCenter.getRegisterTime() ?: 0
                    if (userRegisterTime > 0) {
                        properties.put("userRegisterTime", userRegisterTime)
                    }

                    val userName = accountCenter.nickName.get()
                    if (userName != null && !TextUtils.isEmpty(userName)) {
                        properties.put("userName", userName)
                    }
                    val hasPassword: Boolean? = accountCenter.hasPassword.get()
                    if (hasPassword != null) {
                        properties.put("has_password", hasPassword)
                    }
                    // Binding flags are always sent, true or false, from the account's third-party
                    // list.
                    val bindEmail = accountCenter.thirdPartyInfoList.any { it.platform == "email" }
                    properties.put("bound_email", bindEmail)
                    val bindGoogle = accountCenter.thirdPartyInfoList.any { it.platform == "google" }
                    properties.put("bound_google", bindGoogle)
                    val bindFacebook = accountCenter.thirdPartyInfoList.any { it.platform == "facebook" }
                    properties.put("bound_facebook", bindFacebook)
                    properties.put("GlEsVersion", SystemHelper.getLocalOpenGLVersion(BaseApplication.getContext()))
                    properties.put("VulkanSupported", SystemHelper.isVulkanSupported(BaseApplication.getContext()))
                    TDAnalytics.userSet(properties)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Drops the action if reporting has stopped, both when queueing and again when it would run.
     */
    fun runToDiskExecutor(action: Action0) {
        if (stopReport.get()) {
            return
        }
        diskIOExecutor.execute {
            if (stopReport.get()) {
                return@execute
            }
            SafeUtils.runOnSafe(action)
        }
    }

    /**
     * Stops all further disk work and returns the executor's pending tasks.
     */
    fun getPendingTasks(): List<Runnable> {
        stopReport.set(true)
        return diskIOExecutor.pendingTasks
    }

    /**
     * 设置服务端和sdk的上报开关
     */
    fun setEventEnable(serverEnable: Boolean, sdkEnable: Boolean) {
        SERVER_EVENT_ENABLE = serverEnable
        SDK_EVENT_ENABLE = sdkEnable
    }
    
    /**
     * 更新上报事件超级属性设置
     */
    fun updateSuperProperties() {
        // Same clear-then-set as in initThinkData, so removed keys do not persist.
        thinkingAnalyticsSDK?.clearSuperProperties()
        thinkingAnalyticsSDK?.setSuperProperties(SuperPropertiesManager.getSuperProperties())
    }
}
