/*
 * Checks the activity-center red point count end to end. A visitor account is signed in against
 * the local server and the red point layout is inflated. After each server change, fetch asks
 * ActivityCenterRedPointManager to reload and waits until its per-event map changes. The second
 * test covers the first-time flags, kept per user and event, and the reset message sent through
 * Messenger.
 */
package com.lanlalin.center

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.utils.ActivityCenterRedPointManager
import com.lanlalin.center.web.ApiClient
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.indiegame.entity.LoginRegisterAccountForm
import com.lanlalin.indiegame.web.IUserApi
import com.lanlalin.server.GameServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPointsTest {
    private val server = GameServerStandIn()
    private val ctx = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun theBadgeShowsTheSignedInUsersRedPoints() {
        // Set before ApiClient.create so the visitor request goes to this server.
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.start())
        val visitor = ApiClient.create(IUserApi::class.java)
            .visitor(LoginRegisterAccountForm().apply { setDeviceId("red-points") }).toBlocking().single().data
        // Signed-in values are set before any fetch, since the server stores points per user id.
        AccountCenter.newInstance().userId.set(visitor.userId)
        AccountCenter.newInstance().token.set(visitor.accessToken)
        val root = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ctx),
            R.layout.base_activity_center_red_point, null, false).root as ViewGroup
        // Child order of the inflated layout: index 1 is the dot, index 2 the number badge.
        val dot = root.getChildAt(1)
        val badge = root.getChildAt(2) as TextView

        // 41 points and a never-seen event's notice point
        server.center.putRedPoint(visitor.userId, "halloween", 41)
        assertEquals(42, fetch())
        assertEquals("42" to View.VISIBLE, badge.text.toString() to badge.visibility)
        assertEquals(View.VISIBLE, dot.visibility)
        assertEquals(true, ActivityCenterRedPointManager.showRedPoint.get())

        ActivityCenterRedPointManager.setFirstTimeShow("halloween")
        server.center.putRedPoint(visitor.userId, "halloween", 150)
        // With halloween marked seen its notice point no longer counts, so 150 stays 150, and the
        // badge shows 99+ instead of the number.
        assertEquals(150, fetch())
        assertEquals("99+", badge.text.toString())

        server.center.putRedPoint(visitor.userId, "halloween", 0)
        // Zero points hides both views and clears showRedPoint.
        assertEquals(0, fetch())
        assertEquals(View.GONE to View.GONE, badge.visibility to dot.visibility)
        assertEquals(false, ActivityCenterRedPointManager.showRedPoint.get())
    }

    @Test
    fun firstTimeFlagsArePerUserAndEvent() {
        // A flag set for user 7 does not carry over to user 8.
        AccountCenter.newInstance().userId.set(7L)
        ActivityCenterRedPointManager.setFirstTimeShow("a")
        assertFalse(ActivityCenterRedPointManager.isFirstTimeShow("a"))
        assertTrue(ActivityCenterRedPointManager.isFirstTimeShow("b"))
        AccountCenter.newInstance().userId.set(8L)
        assertTrue(ActivityCenterRedPointManager.isFirstTimeShow("a"))

        var resets = 0
        Messenger.getDefault().register(this, "token.refresh.activity.center.red.point") { resets++ }
        ActivityCenterRedPointManager.resetRedPointInfo()
        Messenger.getDefault().unregister(this)
        // Read without idling the looper, so the message reached the receiver during
        // resetRedPointInfo itself; unregister stops this test object from receiving later
        // messages.
        assertEquals(1, resets)
    }

    /** Asks the server and waits for its answer to reach the manager and the layout. */
    private fun fetch(): Int {
        // Snapshot to compare against, so the loop can tell when the new answer has been stored.
        val before = ActivityCenterRedPointManager.redPointNum.toMap()
        ActivityCenterRedPointManager.getActivityCenterList(ctx)
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (ActivityCenterRedPointManager.redPointNum.toMap() == before && System.currentTimeMillis() < end)
        return ActivityCenterRedPointManager.allEventRedPointNum
    }
}
