/*
 * Exercises the app's dialogs in Robolectric against a local game server whose base URL reaches
 * ApiClient through a system property. Each test shows a dialog on a set-up Activity and uses
 * waitFor to wait out network work, sleeping and idling the main looper in turn. It then inspects
 * the dialog's views, found by walking its decor view with all and views. Callbacks passed to the
 * dialogs either count calls or fail the test, so an unexpected path shows up as an
 * AssertionError.
 */
package com.lanlalin.center

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lanlalin.center.entity.ReportInfo
import com.lanlalin.center.utils.AppVersionDialogHelper
import com.lanlalin.center.utils.BlockedUserDialogUtils
import com.lanlalin.center.view.dialog.CheckAppVersionDialog
import com.lanlalin.center.view.dialog.DecoratePreviewDialog
import com.lanlalin.center.view.dialog.GifDialog
import com.lanlalin.center.view.dialog.OneButtonHideNavigationBarDialog
import com.lanlalin.center.view.dialog.OneButtonWithOneImageDialog
import com.lanlalin.center.view.dialog.ReportDialog
import com.lanlalin.center.web.ApiClient
import com.lanlalin.server.GameServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CenterDialogsTest {
    private val server = GameServerStandIn()
    private lateinit var serverUrl: String
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        serverUrl = server.start()
        // Must be set before any dialog makes a request; tearDown clears it so no later test reads
        // a stopped server's URL.
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, serverUrl)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun decorationPreviewShowsTheServersPicture() {
        var shown = 0
        // The fourth argument runs when no picture can be loaded and the fifth when one is shown;
        // here only the fifth may run.
        val dialog = DecoratePreviewDialog(activity, "2001", "decoration", { fail("no picture") }, { shown++ })
        dialog.show()
        waitFor { shown == 1 }
        // Type decoration and id 2001 give serverUrl + decoration/pics/decoration/2001.
        assertEquals(serverUrl + "decoration/pics/decoration/2001", dialog.previewImgUrl.get())
        assertTrue(dialog.isShowing)
        click(dialog.window!!.decorView, "Close")
        assertFalse(dialog.isShowing)
    }

    @Test
    fun previewPrefersBundledArtAndClosesWithoutAPicture() {
        // Suit 50 has bundled art, ic_suit_50, so no URL is built and neither callback may run;
        // idle is enough because nothing waits on the network.
        val bundled = DecoratePreviewDialog(activity, "50", "suit", { fail("bundled") }, { fail("bundled") })
        bundled.show()
        idle()
        assertEquals(R.drawable.ic_suit_50, bundled.resId.get())
        assertNull(bundled.previewImgUrl.get())
        assertNotNull(views<ImageView>(bundled.window!!.decorView).single().drawable)

        var failed = 0
        // No picture exists for id 9999, so the failure callback runs once and the dialog closes
        // itself.
        val missing = DecoratePreviewDialog(activity, "9999", "decoration", { failed++ }, { fail("no picture") })
        missing.show()
        waitFor { failed == 1 }
        assertFalse(missing.isShowing)
    }

    @Test
    fun gifDialogShowsADrawableOrAUrl() {
        val fromDrawable = GifDialog(activity, picResId = R.drawable.decoration_659).apply { show() }
        // The drawable is set as soon as the dialog shows, before any idle, while the URL form
        // below needs waitFor for the download.
        assertNotNull(fromDrawable.findViewById<ImageView>(R.id.pic).drawable)
        idle()
        click(fromDrawable.window!!.decorView, "Close")
        assertFalse(fromDrawable.isShowing)

        val fromUrl = GifDialog(activity, picUrl = serverUrl + "decoration/pics/decoration/2001").apply { show() }
        waitFor { fromUrl.findViewById<ImageView>(R.id.pic).drawable != null }
        assertTrue(fromUrl.isShowing)
    }

    @Test
    fun imageDialogsSureButtonTellsTheListenerThenCloses() {
        // lateinit lets the listener refer to the dialog that the same expression creates.
        lateinit var dialog: OneButtonWithOneImageDialog
        var showingWhenSure: Boolean? = null
        dialog = OneButtonWithOneImageDialog(activity, "Claim your reward", "")
            .setMakeSureListener(object : OneButtonWithOneImageDialog.OnClickSureListener {
                override fun onMakeSure() {
                    // Recording isShowing here proves the listener runs before the dialog closes.
                    showingWhenSure = dialog.isShowing
                }
            })
        dialog.show()
        idle()
        val root = dialog.window!!.decorView
        assertTrue(views<TextView>(root).any { it.text == "Claim your reward" })
        // single fails unless the dialog holds exactly one Button.
        views<Button>(root).single().performClick()
        assertEquals(true, showingWhenSure)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun oneButtonDialogKeepsTheBarsHidden() {
        val dialog = OneButtonHideNavigationBarDialog(activity)
        dialog.setDetailText("Top-up done").show()
        val decor = dialog.window!!.decorView
        // Masking with and isolates the one flag, whatever other flags are set.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decor.systemUiVisibility = 0
        // After the flags are cleared, regaining focus must set the fullscreen flag again.
        dialog.onWindowFocusChanged(true)
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN)
        assertTrue(views<TextView>(decor).any { it.text == "Top-up done" })
    }

    @Test
    fun versionDialogShowsWhenTheServerAnswersAndWhenItFails() {
        AppVersionDialogHelper.showAppVersionDialog(activity)
        // The server's answer arrives in the background, so the test polls until the newest dialog
        // is a CheckAppVersionDialog.
        waitFor { ShadowDialog.getLatestDialog() is CheckAppVersionDialog }
        val answered = ShadowDialog.getLatestDialog()
        assertEquals("1.1.0", answered.findViewById<TextView>(R.id.tv_version_name).text.toString())
        // With version data from the server the later button is hidden, leaving only the update
        // choice.
        assertEquals(View.GONE, answered.findViewById<View>(R.id.btn_version_later).visibility)
        answered.findViewById<View>(R.id.btn_version_update).performClick()
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent's data ends with id= and this app's package name, and the dialog stays
        // open after the click.
        assertTrue(store.dataString!!.endsWith("id=" + activity.packageName))
        assertTrue(answered.isShowing)

        // With the server gone the request fails, yet a dialog still shows with an empty version
        // name and the default tips text.
        server.shutdown()
        AppVersionDialogHelper.showAppVersionDialog(activity)
        // Identity check, so the wait ends only when a different dialog instance is the latest.
        waitFor { ShadowDialog.getLatestDialog() !== answered }
        val failed = ShadowDialog.getLatestDialog()
        assertTrue(failed.isShowing)
        assertEquals("", failed.findViewById<TextView>(R.id.tv_version_name).text.toString())
        assertEquals(activity.getString(R.string.base_version_default_tips),
            failed.findViewById<TextView>(R.id.tv_version_tips).text.toString())
    }

    @Test
    fun blockedUserDialogReplacesTheEarlierOne() {
        val clicks = mutableListOf<String>()
        fun listener(name: String) = object : ReportDialog.OnTwoButtonDialogClickListener {
            override fun onLeftClick() { clicks += "$name left" }
            override fun onRightClick() { clicks += "$name right" }
        }
        // The same instance makes both calls, and the second call closes the dialog the first
        // opened.
        val utils = BlockedUserDialogUtils.newsInstant()!!
        utils.showBlockedUserDialog(activity, ReportInfo("spam"), listener("first"))
        val first = ShadowDialog.getLatestDialog()
        utils.showBlockedUserDialog(activity, ReportInfo("cheating"), listener("second"))
        val second = ShadowDialog.getLatestDialog()
        assertFalse(first.isShowing)
        assertTrue(second.isShowing)
        assertEquals("cheating", second.findViewById<TextView>(R.id.tv_report_reason).text.toString())
        second.findViewById<View>(R.id.btn_report_right).performClick()
        // Only the second dialog's listener fires, and its right button also closes that dialog.
        assertEquals(listOf("second right"), clicks)
        assertFalse(second.isShowing)
    }

    /**
     * Returns Nothing, so it fits callbacks of any return type.
     */
    private fun fail(what: String): Nothing = throw AssertionError(what)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 s, every 10 ms: the sleep gives background threads time and idle runs
     * what they post to the main looper. A condition already true skips the loop, so no idle
     * happens. The final check fails with timed out instead of letting the test run on.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
        assertTrue("timed out", condition())
    }

    /**
     * Matches buttons too, since Button is a TextView; single throws unless exactly one view has
     * that text.
     */
    private fun click(root: View, text: String) = views<TextView>(root).single { it.text == text }.performClick()

    /**
     * Depth-first, each parent before its children, starting with root.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf()

    private inline fun <reified T : View> views(root: View): List<T> = all(root).filterIsInstance<T>()
}
