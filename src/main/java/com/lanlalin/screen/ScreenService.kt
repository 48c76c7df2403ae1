/*
 * Implements ScreenRecorder on top of HBRecorder for one FragmentActivity. attach must be called
 * first: it stores the activity and registers the launcher for the screen-capture consent result.
 * start asks for permissions, then after a delay creates and configures the recorder and launches
 * the capture intent. An accepted result prepares the output target (a MediaStore row on Q+, a
 * folder path below) and hands the result to the recorder. Progress and outcomes go out as codes
 * on "msg_record_finish": 100 on acceptance, -1 on cancel, 0 on completion, the error code on
 * failure. release drops every held reference.
 */
package com.lanlalin.screen

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.hbisoft.hbrecorder.HBRecorder
import com.lanlalin.center.utils.SystemHelper
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.common.utils.RxPermissions2
import com.lanlalin.messager.utils.MultiThreadHelper
import com.tradplus.ads.RecorderListener
import com.tradplus.ads.ScreenRecorder
import java.io.File
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

class ScreenService : ScreenRecorder, RecorderListener {
    private var recorder: HBRecorder? = null
    private var activity: FragmentActivity? = null
    /**
     * Kept from configureOutput so that clearPendingMedia can reuse the same object for the later
     * update.
     */
    private var contentValues: ContentValues? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The MediaStore row inserted on Q+. It stays null below Q or when the insert fails, and
     * clearPendingMedia then skips its update.
     */
    private var uri: Uri? = null

    @SuppressLint("CheckResult")
    private fun requestPermissions(activity: FragmentActivity, ok: () -> Unit) {
        // API 33+ replaces the external-storage permissions with media read permissions, and API
        // 34+ also adds the media-projection foreground-service permission.
        val permissions: Array<String?> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.RECORD_AUDIO
                    )
                }
            }
            else -> arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        }
        RxPermissions2(activity)
            .request(*permissions)
            .subscribe({ isGranted ->
                if (isGranted) ok.invoke()
            }, Throwable::printStackTrace)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun configureOutput(activity: FragmentActivity) {
        recorder?.apply {
            // A single name serves as both the MediaStore title and display name and is also
            // passed to p.
            val name = generateFileName()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Scoped storage: the video goes through MediaStore
                val resolver = activity.contentResolver
                contentValues = ContentValues().apply {
                    put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/HBRecorder")
                    put(MediaStore.Video.Media.TITLE, name)
                    put(MediaStore.Video.Media.DISPLAY_NAME, name)
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                }
                // insert can return null, and that null is then passed to t and stored in uri.
                val target = resolver?.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                uri = target
                t(target)
            } else {
                createOutputFolder()
                s("${SystemHelper.getOldExternalMediaDirectory()}/HBRecorder")
            }
            p(name)
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun startRecording(activity: FragmentActivity) {
        requestPermissions(activity) {
            // Runs on the main thread 1000 ms after the grant. The recorder is created once and
            // reused, while its settings are reapplied on every start.
            MultiThreadHelper.postDelayOnMainThread({
                if (recorder == null) recorder = HBRecorder(activity, this)
                applyRecorderSettings()
                val manager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?
                val intent = manager?.createScreenCaptureIntent()
                // If no activity resolves the intent, or attach was never called, nothing is
                // launched and no finish message is sent.
                if (intent?.resolveActivity(activity.packageManager) != null) {
                    resultLauncher?.launch(intent)
                }
            }, 1000)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun clearPendingMedia(activity: FragmentActivity) {
        contentValues?.apply {
            // clear() drops the path, title and MIME values put earlier, so the update only sets
            // IS_PENDING to 0.
            clear()
            put(MediaStore.Video.Media.IS_PENDING, 0)
            uri?.let { activity.contentResolver.update(it, this, null, null) }
        }
    }

    private fun createOutputFolder() {
        val folder = File(SystemHelper.getOldExternalMediaDirectory(), "HBRecorder")
        // A mkdirs failure is silent; only a successful creation is logged.
        if (!folder.exists() && folder.mkdirs()) {
            Log.i("Folder ", "created")
        }
    }

    private fun generateFileName(): String {
        // Names have one-second resolution, so two recordings configured within the same second
        // get the same name.
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
        val date = Date(System.currentTimeMillis())
        return sdf.format(date).replace(" ", "")
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun applyRecorderSettings() {
        recorder?.run {
            n(128000)
            o(44100)
            m(true)
            j(true)
            r("")
            q("")
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun scanSavedFile() {
        recorder?.apply {
            // No MIME types are passed, and the callback only logs the scanned path and uri.
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(i()),
                null
            ) { path: String?, uri: Uri? ->
                Log.i("ExternalStorage", "Scanned $path:")
                Log.i("ExternalStorage", "-> uri=$uri")
            }
        }
    }

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
    override fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun isRecording(): Boolean {
        return recorder?.k() ?: false
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun start() {
        // A second start while recording is ignored, and so is any start without an attached
        // activity.
        if (isRecording()) return
        activity?.let { startRecording(it) }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun stop() {
        // This uses the same k() check as isRecording, so z() is only called while that check is
        // true.
        recorder?.takeIf { it.k() }?.z()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun attach(activity: FragmentActivity) {
        this.activity = activity
        resultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                MultiThreadHelper.post { handleRecordResult(activity, result) }
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                Messenger.getDefault().send(-1, "msg_record_finish")
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onRecordComplete(now: Boolean) {
        recorder?.let {
            // The MediaStore row is finalised only on Q+ when A() is true; every other case scans
            // the saved file instead.
            if (it.A()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity?.let { current -> clearPendingMedia(current) }
                } else {
                    scanSavedFile()
                }
            } else {
                scanSavedFile()
            }
        }
        // Completion sends 0 only when now is true; the cleanup above runs either way.
        if (now) Messenger.getDefault().send(0, "msg_record_finish")
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleRecordResult(activity: FragmentActivity, result: ActivityResult) {
        // Every accepted capture gets a fresh name and, on Q+, a new MediaStore row before the
        // result goes to w.
        configureOutput(activity)
        recorder?.w(result.data, result.resultCode, activity)
        Messenger.getDefault().send(100, "msg_record_finish")
    }

    override fun onRecordError(code: Int, reason: String?) {
        when {
            // Codes 38 and 48 skip logging, but every code, these included, is still sent as the
            // finish message.
            code == 38 -> {
            }
            code == 48 -> {
            }
            else -> Log.e("HBRecorderOnError", reason!!)
        }
        Messenger.getDefault().send(code, "msg_record_finish")
    }

    override fun onRecordStart() {
    }

    override fun onRecordPause() {
    }

    override fun onRecordResume() {
    }

    override fun release() {
        // After release, start does nothing until attach is called again, because it needs the
        // activity.
        this.activity = null
        this.recorder = null
        this.resultLauncher = null
        this.contentValues = null
        this.uri = null
    }
}
