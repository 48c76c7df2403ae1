/*
 * Runs NavigationActivity on GameServerStandIn and checks how the app reacts to the Messenger
 * tokens and MessageMediator broadcasts it receives. The checks cover page changes in the
 * navigation host, sign-in and sign-out, reports, ads, red points, purchases, login proxies and
 * invites. setUp points the app at the server, swaps in a reporter that fills reports, resets
 * shared sign-in and version-check state, and records five broadcast kinds the app sends toward
 * the game. Tests then send messages and read page(), the recorded lists or server state, using
 * await for anything that needs a server reply.
 */
package com.lanlalin.indiegame.view.activity.navigation

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.widget.TextView
import com.lanlalin.blockmango.config.GameBroadcastType
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.router.RouteServiceManager
import com.lanlalin.center.router.manager.AdsManager
import com.lanlalin.center.router.manager.BillingManager
import com.lanlalin.center.router.moduleApi.IGooglePlayPayService
import com.lanlalin.center.router.moduleInfo.pay.RechargeBroadcastType
import com.lanlalin.center.utils.ActivityCenterRedPointManager
import com.lanlalin.center.utils.MultiProcessSharedUtils
import com.lanlalin.center.view.dialog.CheckAppVersionDialog
import com.lanlalin.center.view.dialog.OneButtonDialog
import com.lanlalin.center.web.ApiClient
import com.lanlalin.common.interfaces.IReportData
import com.lanlalin.common.interfaces.ReportDataAdapter
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.engine.GameEngine
import com.lanlalin.greendao.entity.InviteMessage
import com.lanlalin.imchat.message.entity.InvitePlayGameMessage
import com.lanlalin.indiegame.buildandshoot.R
import com.lanlalin.indiegame.entity.AppInfoCenter
import com.lanlalin.indiegame.view.activity.thirdproxy.ThirdProxyActivity
import com.lanlalin.messager.MessageMediator
import com.lanlalin.messager.callback.Action1
import com.lanlalin.server.GameServerStandIn
import com.tradplus.ads.MainPageSelector
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The app as a user starts it, on the game-server stand-in, and every message NavigationViewModel handles. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A fresh server for each test, since JUnit builds a new instance per test; setUp starts it
     * and tearDown shuts it down.
     */
    private val server = GameServerStandIn()
    /**
     * Event ids, or an id and a label, from the test's reporter, kept in a thread-safe list that
     * is read while the app keeps running.
     */
    private val reports = CopyOnWriteArrayList<String>()
    /**
     * Game-bound broadcasts as text: the key after com.lanlalin.game., then each bundle entry in
     * sorted key order, for example game.show.ad.success game.ads.placement=ResultPanelWatchAd.
     */
    private val game = CopyOnWriteArrayList<String>()
    /**
     * The latest broadcast bundle, kept so a test can read a Serializable value that the text form
     * shows only by toString.
     */
    private var lastData: Bundle? = null
    private lateinit var controller: ActivityController<NavigationActivity>
    /**
     * Read through the controller each time, so it follows the activity built by the current test.
     */
    private val activity get() = controller.get()
    private val account get() = AccountCenter.newInstance()

    @Before
    fun setUp() {
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.start())
        // only this test's reporter: the app's one keeps writing and uploading after the test
        ReportDataAdapter.unRegisterAll()
        ReportDataAdapter.registerReportAdapter(RuntimeEnvironment.getApplication(), reporter)
        // These flags live in shared objects, so each test resets them before building the
        // activity, starting signed out and with no version check passed.
        AppInfoCenter.newInstance().isAuthTokenSuccess = false
        MainPageSelector.isVersionChecked = false
        account.login.set(false)
        // Stores the signed-out account, which loadAccountInfo reads back later.
        AccountCenter.putAccountInfo()
        for (key in listOf(GameBroadcastType.BROADCAST_SHOW_ADS, GameBroadcastType.BROADCAST_GAME_SHOW_AD_SUCCESS,
            GameBroadcastType.BROADCAST_SHOW_IN_GAME_TURNTABLE_SUCCESS, GameBroadcastType.BROADCAST_SHOW_ENGINE1_ADS_RESULT,
            GameBroadcastType.BROADCAST_SHOW_INVITE_PLAY_GAME)) {
            // Registered with the class as owner, matching unRegisterMsg(javaClass) in tearDown.
            MessageMediator.registerMsg1(javaClass, key, object : Action1 {
                override fun onCall(message: Message?) {
                    val data = message!!.data
                    lastData = data
                    game.add(key.substringAfter("com.lanlalin.game.") + data.keySet().sorted().joinToString("") { " $it=${data.get(it)}" })
                }
            })
        }
    }

    @After
    fun tearDown() {
        // A test that fails before launch leaves controller unset, and the check avoids an
        // UninitializedPropertyAccessException.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        MessageMediator.unRegisterMsg(javaClass)
        Messenger.getDefault().unregister(this)
        ReportDataAdapter.unRegisterReportAdapter(reporter)
        // inviteToPlayAndRegisterSuccess sets hasPassword to true; resetting it keeps that from
        // carrying into another test.
        account.hasPassword.set(false)
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun theAppStartsOnTheStartPageSignsInAndGoesOnToTheVersionCheck() {
        // A latestVersion of 9.0.0 leads to the CheckAppVersionDialog awaited further down.
        server.center.latestVersion().addProperty("versionName", "9.0.0")
        controller = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        assertEquals("StartFragment", page())
        val status = activity.findViewById<TextView>(R.id.tvStartStatus).text.toString()
        // The status text depends on how far start-up has got when setup returns, so either
        // message is accepted.
        assertTrue(status, status == "Loading the game's settings…" || status == "Signing in…")

        await { page() == "CheckUpdateFragment" }
        assertTrue(AppInfoCenter.newInstance().appConfig.isShowAds)
        assertTrue(account.login.get()!!)
        // The signed-in account must match the server's record for both the access token and the
        // auth token.
        val signedIn = server.account(account.userId.get()!!)
        assertEquals(signedIn.accessToken, account.token.get())
        assertEquals(signedIn.authToken, AppInfoCenter.newInstance().authToken)
        // loadAccountInfo returning true shows that the signed-in account was stored.
        assertTrue(AccountCenter.loadAccountInfo())
        await { ShadowDialog.getLatestDialog() is CheckAppVersionDialog }
        assertTrue(reports.containsAll(listOf("start_page_start", "enter_blockmango_page")))
    }

    @Test
    fun navigationMessagesShowTheirPages() {
        launch()
        // These page tokens switch pages synchronously, so the page is checked without await.
        Messenger.getDefault().sendNoMsg("token.change.start.page")
        assertEquals("StartFragment", page())
        Messenger.getDefault().sendNoMsg("token.change.to.checkup.page")
        assertEquals("CheckUpdateFragment", page())
        // From the check-up page the app moves on to the home page by itself.
        await { page() == main }
        mediator(GameBroadcastType.BROADCAST_SHOW_FRAGMENT_DRESS)
        assertEquals("DressFragment", page())

        // MainPageSelector.selectPage(): a game in play (2) is the start-game page, which starts the game again
        GameEngine.startGame(activity, "g1042", 1, null)
        // Takes the intent started by startGame off the queue, so the read below gets the one the
        // start-game page sends.
        shadowOf(activity).nextStartedActivity
        mediator("token.change.main.page")
        assertEquals("StartGameFragment", page())
        assertEquals("g1042", shadowOf(activity).nextStartedActivity.getStringExtra("game.id"))
        endGame()

        // a reset token is got again on the start page, which then goes on
        val token = AppInfoCenter.newInstance().authToken
        // flags sends each key as a true boolean; the old token saved above shows that a different
        // one arrives.
        flags("token.change.start.page", GameBroadcastType.BROADCAST_RESET_AUTH_TOKEN)
        await { page() == main }
        assertNotEquals(token, AppInfoCenter.newInstance().authToken)
        // With the login-dialog and change-account flags the start page stays put and, after about
        // 500 ms, shows the Change account dialog.
        flags("token.change.start.page", GameBroadcastType.BROADCAST_SHOW_LOGIN_DIALOG, GameBroadcastType.BROADCAST_IS_CHANGE_ACCOUNT)
        assertEquals("StartFragment", page())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("Change account", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())

        // before the version check has passed (1), the version check
        server.center.latestVersion().addProperty("versionName", "9.0.0")
        // Clearing the flag by hand puts the selector back before the version check.
        MainPageSelector.isVersionChecked = false
        mediator("token.change.main.page")
        await { ShadowDialog.getLatestDialog() is CheckAppVersionDialog }
        assertEquals("CheckUpdateFragment", page())
    }

    @Test
    fun aRepeatedLoginSignsOutAndSignsInAgainOnlyForTheGameInPlay() {
        launch()
        val userId = account.userId.get()
        // With no game running, a repeated login signs out, empties the token, clears the auth
        // flag and stores the signed-out state, while the home page stays shown.
        mediator("token.repeat.login")
        assertFalse(account.login.get()!!)
        assertEquals("", account.token.get())
        assertFalse(AppInfoCenter.newInstance().isAuthTokenSuccess)
        AccountCenter.loadAccountInfo()
        assertFalse(account.login.get()!!)
        assertEquals(main, page())

        // The game is started with the signed-in user's id; with it in play the same message leads
        // to the start page, which signs that user in again.
        GameEngine.startGame(activity, "g1042", userId!!, null)
        mediator("token.repeat.login")
        assertEquals("StartFragment", page())
        await { page() == "StartGameFragment" }
        assertTrue(account.login.get()!!)
        assertEquals(userId, account.userId.get())
        endGame()
    }

    @Test
    fun reportsAndTheMainEventSplit() {
        launch()
        // A label is reported as the id, a space and the label, so the device-id type gives
        // android.device.id.type oaid.
        Messenger.getDefault().send("oaid", "token.android.device.id.type")
        // The main event is split at the comma into id and label, click_play g1042; without a
        // comma only the id is reported.
        Messenger.getDefault().send("click_play,g1042", "token.event.main.event")
        Messenger.getDefault().send("click_more_game", "token.event.main.event")
        mediator(GameBroadcastType.ENTER_RECHARGE_PAGE_GAME)
        // The bundle's product id becomes the label of top_up_diamonds_game.
        mediator(GameBroadcastType.TOP_UP_DIAMONDS_GAME, "ProductId" to "diamond.60")
        assertEquals(listOf("android.device.id.type oaid", "click_play g1042", "click_more_game",
            "enter_recharge_page_game", "top_up_diamonds_game diamond.60"), reports.takeLast(5))
    }

    @Test
    fun closedAdsRewardTheirPlacementOnlyWhenWatchedToTheEnd() {
        launch()
        // Ads start only after the app has stored is.show.ads and told the game show.ads.
        await { MultiProcessSharedUtils.getBoolean(activity, "is.show.ads", false) }
        await { game.contains("show.ads") }
        val info = AdsManager.getAdsInfo()
        // The turntable placement answers on this Messenger token rather than by a broadcast; the
        // handler adds it to game so it is compared with the rest.
        Messenger.getDefault().register(this, "ads.close.turntable") { game.add("ads.close.turntable") }
        val seen = mutableListOf<String>()
        for (placement in listOf("ResultPanelWatchAd", "ads.position.in.game.turntable", "ads.position.remain.dialog",
            "ads.position.old.engine", "ads.position.diamond", "ads.position.turntable")) {
            info.placement = placement
            info.gameIntType = 4
            info.gameParams = "p"
            game.clear()
            // A close without a finish comes first, recording what an unwatched ad sends; a finish
            // followed by a close then records the watched case.
            Messenger.getDefault().sendNoMsg("UnityAdsClose")
            idle()
            val unwatched = game.joinToString(",")
            game.clear()
            Messenger.getDefault().sendNoMsg("UnityAdsFinish")
            Messenger.getDefault().sendNoMsg("UnityAdsClose")
            idle()
            // isCompleted is expected to be cleared after every placement except the turntable.
            if (placement != "ads.position.turntable") assertFalse(placement, info.isCompleted)
            // Adds the watched messages, then one entry made of a bar and the unwatched ones. For
            // ads.position.old.engine that is the success=true result, then a bar followed by the
            // success=false result.
            seen += game + "| $unwatched"
        }
        assertEquals(listOf("game.show.ad.success game.ads.placement=ResultPanelWatchAd", "| ",
            "show.in.game.turntable.success", "| ",
            "game.show.ad.success game.ads.placement=ads.position.remain.dialog", "| ",
            "show.engine1.ads.result game.ads.is.success=true game.ads.params=p game.ads.type=4",
            "| show.engine1.ads.result game.ads.is.success=false game.ads.params=p game.ads.type=4",
            "| ", "ads.close.turntable", "| "), seen)
        // The six watched ads leave 10 diamonds on both the account and the server, plus six
        // reward_ad_finish reports labelled with game type 4.
        await { account.diamonds.get() == 10L }
        assertEquals(10L, server.account(account.userId.get()!!).diamonds)
        assertEquals(6, reports.count { it == "reward_ad_finish 4" })
        assertTrue(MultiProcessSharedUtils.getLong(activity, "watch.reward.ads.finish.time", 0) > 0)

        // the old engine's video is shown when one is loaded; else the game hears at once it failed
        info.isCompleted = false
        await { AdsManager.isVideoLoaded() }
        game.clear()
        // Two requests in a row: q1 waits on the alert dialog while q2 fails at once with the
        // no_ads toast. So q2's failure is recorded before q1's success, which follows the
        // dialog's positive button; the type is 0 because none is sent.
        mediator(GameBroadcastType.BROADCAST_VIEW_ENGINE1_ADS, "game.id" to "g1", "game.ads.params" to "q1")
        mediator(GameBroadcastType.BROADCAST_VIEW_ENGINE1_ADS, "game.id" to "g1", "game.ads.params" to "q2")
        assertEquals(activity.getString(R.string.no_ads), ShadowToast.getTextOfLatestToast())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("show.engine1.ads.result game.ads.is.success=false game.ads.params=q2 game.ads.type=0",
            "show.engine1.ads.result game.ads.is.success=true game.ads.params=q1 game.ads.type=0"),
            game.filter { it.startsWith("show.engine1") })

        // an interstitial, once due, needs the Facebook app
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        mediator(RechargeBroadcastType.BROADCAST_SHOW_VIDEO_ADS, "insert_screen_ad_from" to "game")
        assertEquals(activity.getString(R.string.facebook_install_app), ShadowToast.getTextOfLatestToast())
        // BROADCAST_SHOW_DIAMOND_ADS marks the ads info as in game.
        mediator(GameBroadcastType.BROADCAST_SHOW_DIAMOND_ADS)
        assertTrue(info.isInGame)
    }

    @Test
    fun redPointsAndAppPagesForTheGame() {
        launch()
        // The server holds a count of 2 for easter; the broadcast makes the app fetch it into
        // redPointNum and send the refresh token once.
        server.center.putRedPoint(account.userId.get()!!, "easter", 2)
        val refreshed = CopyOnWriteArrayList<String>()
        Messenger.getDefault().register(this, "token.refresh.activity.center.red.point") { refreshed.add("red") }
        mediator(GameBroadcastType.BROADCAST_SHOW_RED_POINT)
        await { ActivityCenterRedPointManager.redPointNum["easter"] == 2 }
        assertEquals(listOf("red"), refreshed)
        // The red-point broadcast also marks the ads info as in game.
        assertTrue(AdsManager.getAdsInfo().isInGame)

        // App page types 6, 7 and 2 open, in turn, a OneButtonDialog, an alert with the
        // diamond-offer text and a TemplateActivity.
        mediator(GameBroadcastType.BROADCAST_SHOW_APP_PAGE, "show.app.page.type" to 6)
        assertTrue(ShadowDialog.getLatestDialog() is OneButtonDialog)
        mediator(GameBroadcastType.BROADCAST_SHOW_APP_PAGE, "show.app.page.type" to 7)
        assertEquals(activity.getString(R.string.ads_diamond_offer), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        mediator(GameBroadcastType.BROADCAST_SHOW_APP_PAGE, "show.app.page.type" to 2)
        assertEquals("TemplateActivity", shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun purchasesLaunchWithTheGameParamsInTheirThreeForms() {
        launch()
        val launches = CopyOnWriteArrayList<String>()
        // A dynamic proxy replaces the pay service and records startPay arguments 1, 3 and 4 as
        // product, first params, a bar and second params; every call returns null.
        RouteServiceManager.register(RouteServiceManager.GOOGLE_PAY_SERVICE, Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(IGooglePlayPayService::class.java)) { _, method, args ->
            if (method.name == "startPay") launches.add("${args[1]} ${args[3]} | ${args[4]}")
            null
        })
        // The base parameters the app builds from the user id and key.engine.version.
        val base = "userId=${account.userId.get()}&engineVersion=7"
        val pay = RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING
        mediator(pay, "ProductId" to "d1", "key.engine.version" to 7L)
        mediator(pay, "ProductId" to "d2", "key.engine.version" to 7L, "RechargeParams" to "gameType=1")
        // Trace of the three forms. With no params, both sides are base; params without a userId
        // are appended to base on both sides. Params with their own userId leave the first side as
        // base and make the second the game's string followed by engineVersion=7.
        mediator(pay, "ProductId" to "d3", "key.engine.version" to 7L, "RechargeParams" to "userId=9&gameType=1")
        assertEquals(listOf("d1 $base | $base", "d2 $base&gameType=1 | $base&gameType=1",
            "d3 $base | userId=9&gameType=1&engineVersion=7"), launches)

        // a pre-order launches once the server accepts it, which it does once
        launches.clear()
        // The same pre-order is sent twice: the server accepts it once, the second answer is the
        // toast, and only one launch follows.
        repeat(2) { mediator(pay, "ProductId" to "d4", "key.engine.version" to 7L, "RechargePreOrder" to "po-1") }
        await { ShadowToast.getTextOfLatestToast() == "pre-order already used" && launches.isNotEmpty() }
        assertEquals(listOf("d4 $base | $base"), launches)

        mediator(RechargeBroadcastType.NAME_INTENT_UTILS, "ProductId" to "d5", "key.engine.version" to 7L,
            "RechargeParams" to "userId=9")
        // NAME_INTENT_UTILS launches the same way but returns its result on token.recharge.pay and
        // reports top_up_google_game with the product.
        assertEquals("d5 $base | userId=9&engineVersion=7", launches.last())
        assertEquals("token.recharge.pay", BillingManager.launch!!.resultToken)
        assertEquals("top_up_google_game d5", reports.last())
    }

    @Test
    fun loginProxiesSignInWithTheirPlatform() {
        launch()
        val intents = listOf("gplus", "facebook", "twitter").map {
            Messenger.getDefault().sendNoMsg("token.login.by.$it")
            // Each login token starts an activity that carries the platform in the platForm extra.
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf("gplus", "facebook", "twitter"), intents.map { it.getStringExtra("platForm") })
        val visitor = account.userId.get()
        // Running the proxy for the second intent and confirming its dialog signs in as a new user
        // whose token matches the server's record, and clears the auth-token flag.
        val proxy = Robolectric.buildActivity(ThirdProxyActivity::class.java, intents[1]).setup()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { proxy.get().isFinishing }
        assertNotEquals(visitor, account.userId.get())
        assertEquals(server.account(account.userId.get()!!).accessToken, account.token.get())
        assertFalse(AppInfoCenter.newInstance().isAuthTokenSuccess)
    }

    @Test
    fun inviteToPlayAndRegisterSuccess() {
        launch()
        // The app forwards the invite to the game as show.invite.play.game with friendId 42 and an
        // InviteMessage built from the message's fields.
        Messenger.getDefault().send(InvitePlayGameMessage("m7", 42L, "Build", "g1042", "p", "cp", "Cap", "f", "c",
            "1.0", true, false, "x"), "token.invite.play.game")
        idle()
        // The InviteMessage's text form is compared only up to the @; its fields are checked from
        // lastData below.
        assertEquals("show.invite.play.game friendId=42 invite.play.game.message=" +
            "com.lanlalin.greendao.entity.InviteMessage", game.last().substringBefore('@'))
        val invite = lastData!!.getSerializable("invite.play.game.message") as InviteMessage
        assertEquals(listOf("m7", "Build", "x"), listOf(invite.messageId, invite.gameName, invite.extra))
        assertEquals("invite_win_time game", reports.last())

        // Without a password, register success goes straight to the check-up page and reports
        // make_role_success, then moves on to the home page.
        account.hasPassword.set(false)
        Messenger.getDefault().sendNoMsg("token.register.success")
        assertEquals("CheckUpdateFragment", page())
        assertEquals("make_role_success", reports.last())
        await { page() == main }

        server.center.latestVersion().addProperty("versionName", "9.0.0")
        // With a password it reports register and login success and shows the register-success
        // alert on the home page. The version check, which 9.0.0 makes show its dialog, runs only
        // after that alert is dismissed.
        account.hasPassword.set(true)
        Messenger.getDefault().sendNoMsg("token.register.success")
        assertTrue(reports.containsAll(listOf("register_success", "login_success")))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(com.lanlalin.center.R.string.account_register_success), shadowOf(dialog).message.toString())
        assertEquals(main, page())
        dialog.dismiss()
        await { ShadowDialog.getLatestDialog() is CheckAppVersionDialog }
        assertEquals("CheckUpdateFragment", page())
    }

    private fun launch() {
        controller = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        // setup drives the activity from create through resume; await then waits for the home
        // page.
        await { page() == main }
    }

    /** The home page's class (a blank page until the home page is built in). */
    private val main get() = Navigation.findNavController(activity, R.id.nav_host_fragment).graph
        .findNode(R.id.main).let { (it as FragmentNavigator.Destination).className.substringAfterLast('.') }

    /**
     * The simple class name of the nav host's primary navigation fragment; the !! throw when the
     * host or page is absent, and await's failure message calls this too.
     */
    private fun page(): String = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.javaClass.simpleName

    private fun endGame() {
        // Runs a GameActivity through setup, finish and destroy to end the game a test started
        // with GameEngine.startGame.
        Robolectric.buildActivity(GameEngine.GameActivity::class.java).setup().apply { get().finish() }.pause().stop().destroy()
    }

    /**
     * Each flag becomes a true boolean in the bundle: flags(k, A, B) sends A=true and B=true under
     * k.
     */
    private fun flags(key: String, vararg flags: String) = mediator(key, *flags.map { it to true }.toTypedArray())

    private fun mediator(key: String, vararg data: Pair<String, Any>) {
        val msg = Message.obtain()
        msg.data = Bundle().apply {
            // Booleans, Ints and Longs keep their type and anything else goes in as its string, so
            // key.engine.version to 7L is stored as a long and ProductId as a string.
            for ((k, v) in data) when (v) {
                is Boolean -> putBoolean(k, v)
                is Int -> putInt(k, v)
                is Long -> putLong(k, v)
                else -> putString(k, v.toString())
            }
        }
        MessageMediator.sendMsg1(key, msg)
        // Idles once so handlers posted to the main looper have run before the caller asserts;
        // server replies still need await.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        // Ten-second limit. On timeout the message names the current page and the start-page
        // status text, which prints as null once that view is gone.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out on " + page() + " " + activity.findViewById<TextView>(R.id.tvStartStatus)?.text, System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Only the id and id-with-label overloads record anything; a null label is written as the text
     * null.
     */
    private val reporter = object : IReportData {
        override fun init(context: Context) {}
        override fun onError(context: Context, reason: Throwable) {}
        override fun onEvent(context: Context, eventId: String) { reports.add(eventId) }
        override fun onEvent(context: Context, eventId: String, label: String?) { reports.add("$eventId $label") }
        override fun onEvent(context: Context, eventId: String, var0: String?, var1: String?) {}
        override fun onEvent(context: Context, eventId: String, map: Map<*, *>?) {}
        override fun onEvent(context: Context, eventId: String, label: String?, map: Map<*, *>?) {}
        override fun onEventGame(context: Context, eventId: String, map: Map<*, *>?) {}
        override fun onPause(context: Context) {}
        override fun onResume(context: Context) {}
    }
}
