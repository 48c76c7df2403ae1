/*
 * Connects the navigation activity's host fragment to a KeepStateNavigator and the main graph,
 * then subscribes to two message buses so other screens and the game engine can drive this
 * activity. Handlers on Messenger are registered against the activity, those on MessageMediator
 * against this class, and onDestroy removes both by the same keys. Messages move the NavController
 * between the start, main, startgame, checkUpdate and dress destinations, open login proxy
 * screens, start purchase screens with query-style parameter strings, and show or settle ads.
 * Reward ads are settled in onUnityAdsClose, which reads the completed flag set by
 * onUnityAdsFinish and the placement kept in AdsManager.getAdsInfo().
 */
package com.lanlalin.indiegame.view.activity.navigation

import android.content.Intent
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.lanlalin.blockmango.config.GameBroadcastType
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.entity.ProductEntity
import com.lanlalin.center.router.manager.AdsManager
import com.lanlalin.center.router.manager.IGEventReportManager
import com.lanlalin.center.router.manager.LoginManager
import com.lanlalin.center.router.moduleApplication.BaseModuleApp
import com.lanlalin.center.router.moduleInfo.pay.RechargeBroadcastType
import com.lanlalin.center.utils.DelayExecutor
import com.lanlalin.center.utils.IntentUtils
import com.lanlalin.center.utils.MultiProcessSharedUtils
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.base.viewmodel.ViewModel
import com.lanlalin.common.interfaces.ReportDataAdapter
import com.lanlalin.common.messenger.Messenger
import com.lanlalin.common.utils.AppToastUtils
import com.lanlalin.greendao.entity.InviteMessage
import com.lanlalin.imchat.message.entity.InvitePlayGameMessage
import com.lanlalin.indiegame.buildandshoot.R
import com.lanlalin.indiegame.entity.AppInfoCenter
import com.lanlalin.indiegame.view.activity.thirdproxy.ThirdProxyActivity
import com.lanlalin.library.libmobclickagent.SandboxEventReport
import com.lanlalin.messager.MessageMediator
import com.lanlalin.messager.callback.Action0
import com.lanlalin.messager.callback.Action1
import com.tradplus.ads.AdsRewards
import com.tradplus.ads.GamePageLauncher
import com.tradplus.ads.KeepStateNavigator
import com.tradplus.ads.LoginDialogHelper
import com.tradplus.ads.MainPageSelector
import com.tradplus.ads.PreOrderChecker
import com.tradplus.ads.RedPointRefresher
import java.util.UUID

/**
 * Keeps the activity as the Messenger registration owner, as the context for every launched screen
 * and toast, and for each NavController lookup.
 */
class NavigationViewModel(
    private val activity: NavigationActivity,
) : ViewModel() {

    /**
     * Both steps run during construction, so every handler exists as soon as the view model does,
     * and the activity's layout with nav_host_fragment must already be inflated.
     */
    init {
        initMessenger()
        setupNavGraph()
    }

    private fun setupNavGraph() {
        // The non-null cast throws if nav_host_fragment holds no fragment yet.
        val navHostFragment = activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as Fragment
        val navController = NavHostFragment.findNavController(navHostFragment)

        // The navigator is added before setGraph because inflating the graph needs every navigator
        // its destinations use to be registered already. It works on the host's child fragment
        // manager and the same container id.
        navController.navigatorProvider.addNavigator(
            KeepStateNavigator(
                activity,
                navHostFragment.childFragmentManager,
                R.id.nav_host_fragment
            )
        )

        navController.setGraph(R.navigation.main)
    }

    // ------------------------------------------------------------
    // 生命周期
    // ------------------------------------------------------------
    override fun onDestroy() {
        super.onDestroy()
        // Messenger handlers were registered with the activity as owner, so they are removed by
        // that same key.
        Messenger.getDefault().unregister(activity)
        // MessageMediator handlers were registered under javaClass, so removal is keyed by the
        // class as well.
        MessageMediator.unRegisterMsg(this::class.java)
    }

    /**
     * 初始化Messenger token
     */
    @Suppress("DEPRECATION")
    private fun initMessenger() {
        // The same token is also registered on MessageMediator below. This bus only navigates to
        // start, while the mediator handler also reads the reset and login dialog flags.
        Messenger.getDefault().register(activity, "token.change.start.page") { navigateToStart(this) }

        MessageMediator.registerMsg1(javaClass, "token.change.start.page", object : Action1 {
            override fun onCall(message: Message?) {
                val navHostFragment = activity.supportFragmentManager
                    .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

                navHostFragment.navController.navigate(R.id.start)

                // Bundle.getBoolean returns false for a missing key, so the auth flag is cleared
                // only when the sender set this key to true.
                if (message?.data?.getBoolean(GameBroadcastType.BROADCAST_RESET_AUTH_TOKEN) == true) {
                    AppInfoCenter.newInstance().setAuthTokenSuccess(false)
                }

                // False when the message or its bundle is absent, or when the key is missing.
                val isChangeAccount: Boolean = if (message?.data != null) {
                    message.data!!.getBoolean(GameBroadcastType.BROADCAST_IS_CHANGE_ACCOUNT)
                } else false

                val isShowLoginDialog: Boolean? =
                    message?.data?.getBoolean(GameBroadcastType.BROADCAST_SHOW_LOGIN_DIALOG)

                // Only an explicit true schedules the dialog. After a 500 ms delay,
                // refreshAccountState shows the login dialog with the isChangeAccount value
                // captured here.
                if (isShowLoginDialog == true) {
                    DelayExecutor.doDelay(500) { refreshAccountState(this@NavigationViewModel, isChangeAccount) }
                }
            }
        })

        MessageMediator.registerMsg0(javaClass, "token.change.main.page", object : Action0 {
            override fun onCall() {
                // MainPageSelector.selectPage() is read up to twice; 0 opens main, 2 opens startgame, and any other
                // value, including 1, opens checkUpdate.
                if (MainPageSelector.selectPage() == 0) {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                        .navigate(R.id.main)
                } else if (MainPageSelector.selectPage() == 2) {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                        .navigate(R.id.startgame)
                } else {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                        .navigate(R.id.checkUpdate)
                }
            }
        })

        // Only navigates. Unlike token.change.main.page, it never consults MainPageSelector.
        Messenger.getDefault().register(activity, "token.change.to.checkup.page") {
            navigateToCheckUpdate(this)
        }

        // onRegisterSuccess sends the register reports, then picks the next screen by hasPassword.
        Messenger.getDefault().register(activity, "token.register.success") { onRegisterSuccess(this) }

        // The String payload becomes the value of the android.device.id.type report event.
        Messenger.getDefault().register(
            activity, "token.android.device.id.type", String::class.java
        ) { type ->
            ReportDataAdapter.onEvent(activity, "android.device.id.type", type)
        }

        MessageMediator.registerMsg0(javaClass, "token.repeat.login", object : Action0 {
            override fun onCall() {
                // The session is cleared in this order: login flag false, token empty, auth token
                // marked failed. Only then does putAccountInfo run, so the saved account data
                // holds the cleared values.
                AccountCenter.newInstance().login.set(false)
                AccountCenter.newInstance().token.set("")
                AppInfoCenter.newInstance().setAuthTokenSuccess(false)
                AccountCenter.putAccountInfo()

                // The user is sent to start only while isGameInPlay returns true for that game id;
                // otherwise the current destination stays.
                if (MainPageSelector.isGameInPlay("g1042")) {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                        .navigate(R.id.start)
                }
            }
        })

        // Only reports the entry event; nothing is navigated.
        MessageMediator.registerMsg0(javaClass, GameBroadcastType.ENTER_RECHARGE_PAGE_GAME,
            object : Action0 {
                override fun onCall() {
                    ReportDataAdapter.onEvent(activity, "enter_recharge_page_game")
                }
            })

        MessageMediator.registerMsg1(javaClass, GameBroadcastType.TOP_UP_DIAMONDS_GAME,
            object : Action1 {
                override fun onCall(message: Message?) {
                    val bundle = message?.data
                    if (bundle != null) {
                        // A missing bundle skips the report. A bundle without ProductId still
                        // reports, with a null value.
                        val key = bundle.getString("ProductId")
                        ReportDataAdapter.onEvent(activity, "top_up_diamonds_game", key)
                    }
                }
            })

        // Purchase success and diamond-ad requests are handed to the small Action classes in this
        // package.
        MessageMediator.registerMsg0(javaClass, GameBroadcastType.BROADCAST_BUY_ACTION_SUCCESS,
            RefreshMoneyAction())

        MessageMediator.registerMsg0(javaClass, GameBroadcastType.BROADCAST_SHOW_DIAMOND_ADS,
            DiamondAdsAction())

        MessageMediator.registerMsg0(javaClass, GameBroadcastType.BROADCAST_SHOW_RED_POINT,
            object : Action0 {
                override fun onCall() {
                    // Two separate RedPointRefresher instances are used, one to load the activity
                    // centre list and one to reset the red points. The ad state is marked in-game
                    // after both calls return.
                    RedPointRefresher().loadActivityCenterList(activity)
                    RedPointRefresher().resetRedPoints(activity)
                    AdsManager.getAdsInfo().setInGame(true)
                }
            })

        MessageMediator.registerMsg1(javaClass, GameBroadcastType.BROADCAST_SHOW_APP_PAGE,
            object : Action1 {
                override fun onCall(message: Message?) {
                    // type is 0 when the key is missing and null when there is no message or
                    // bundle. Only 6, 7 and 2 open something; any other value is ignored.
                    val type = message?.data?.getInt("show.app.page.type", 0)
                    when (type) {
                        6 -> GamePageLauncher.openPasswordSetting(activity)
                        7 -> AdsRewards().offerDiamondAds(activity)
                        2 -> GamePageLauncher.openRecharge(activity)
                    }
                }
            })

        MessageMediator.registerMsg1(javaClass, GameBroadcastType.BROADCAST_VIEW_ENGINE1_ADS,
            object : Action1 {
                override fun onCall(message: Message?) {
                    // All four values, type included, are null when the message or bundle is
                    // absent. A missing game.ads.type key gives 0.
                    val gameId = message?.data?.getString("game.id")
                    val gameIntType = message?.data?.getInt("game.ads.type", 0)
                    val gamePrams = message?.data?.getString("game.ads.params")
                    val gameAdsId = message?.data?.getString("game.ads.id")
                    // With a loaded video, the reward ad is shown for this game id, type, params
                    // and ad id.
                    if (AdsManager.isVideoLoaded()) {
                        AdsManager.showRewardVideoByPlacement(
                            activity,
                            gameId,
                            gameIntType!!, gamePrams, gameAdsId
                        )
                    } else {
                        // Without a loaded video, the sender gets an immediate
                        // BROADCAST_SHOW_ENGINE1_ADS_RESULT with game.ads.is.success false, in the
                        // same message shape onUnityAdsClose sends, echoing back the type and
                        // params. A no-ads toast is also shown.
                        val msg = Message.obtain()
                        msg.data.putInt("game.ads.type", gameIntType!!)
                        msg.data.putString("game.ads.params", gamePrams)
                        msg.data.putBoolean("game.ads.is.success", false)
                        MessageMediator.sendMsg1(
                            GameBroadcastType.BROADCAST_SHOW_ENGINE1_ADS_RESULT,
                            msg
                        )
                        AppToastUtils.showShortNegativeTipToast(activity, com.lanlalin.center.R.string.no_ads)
                    }
                }
            })

        // UnityAdsReady, UnityAdsFinish and UnityAdsClose together track one reward ad: ready
        // stores the show flag, finish marks the ad completed, and close settles the reward.
        Messenger.getDefault().register(activity, "UnityAdsReady") { onUnityAdsReady(this) }

        Messenger.getDefault().register(activity, "UnityAdsFinish") { onUnityAdsFinish() }

        Messenger.getDefault().register(activity, "UnityAdsClose") { onUnityAdsClose(this) }

        Messenger.getDefault().register(activity, "FacebookAdsError") { onFacebookAdsError(this) }

        Messenger.getDefault().register(
            activity, "token.event.main.event", String::class.java
        ) {
            // The String payload is an event name, optionally followed by a comma and a value;
            // reportMainEvent splits it.
            reportMainEvent(this, it)
        }

        MessageMediator.registerMsg1(javaClass, RechargeBroadcastType.BROADCAST_SHOW_VIDEO_ADS,
            InterstitialAdAction())

        // Opens the dress destination on the activity's NavController.
        MessageMediator.registerMsg0(javaClass, GameBroadcastType.BROADCAST_SHOW_FRAGMENT_DRESS,
            object : Action0 {
                override fun onCall() {
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                        .navigate(R.id.dress)
                }
            })

        // Starts the pay activity. The three cases differ only in how the game's RechargeParams
        // are merged with the user id and engine version string.
        MessageMediator.registerMsg1(javaClass, RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING,
            object : Action1 {
                override fun onCall(message: Message?) {
                    val bundle = message?.data
                    if (bundle != null) {
                        // A missing ProductId becomes an empty string. The other values stay
                        // nullable, and a missing engine version reads as 0.
                        val productId = bundle.getString("ProductId") ?: ""
                        val rechargeGameParas = bundle.getString("RechargeParams")
                        val rechargePreOrder = bundle.getString("RechargePreOrder")
                        val engineVersionGame = bundle.getLong("key.engine.version")
                        // Base parameter string, for example userId=42&engineVersion=7 when the
                        // user id is 42 and the engine version is 7.
                        val removeAdsParas = StringBuilder()
                            .append("userId=")
                            .append(AccountCenter.newInstance().userId.get())
                            .append("&engineVersion=")
                            .append(engineVersionGame)
                        // Without a pre-order the purchase starts at once; with one, the same
                        // three branches run inside the PreOrderChecker.instance.check callback.
                        if (rechargePreOrder == null || rechargePreOrder.isEmpty()) {
                            // Empty or absent game params: only the base string is passed.
                            if (rechargeGameParas == null || rechargeGameParas.isEmpty()) {
                                IntentUtils.startGooglePayActivity(
                                    activity,
                                    productId,
                                    removeAdsParas.toString(),
                                    true
                                )
                            } else if (!rechargeGameParas.contains("userId")) {
                                // Game params without userId are appended to the base, e.g. params
                                // level=3 give userId=42&engineVersion=7&level=3.
                                removeAdsParas.append("&").append(rechargeGameParas)
                                IntentUtils.startGooglePayActivity(
                                    activity,
                                    productId,
                                    removeAdsParas.toString(),
                                    true
                                )
                            } else {
                                // Game params that already contain userId are kept separate. The
                                // base string and a copy of the params with &engineVersion=7
                                // appended go to the five-argument overload.
                                IntentUtils.startGooglePayActivity(
                                    activity,
                                    productId,
                                    removeAdsParas.toString(),
                                    StringBuilder(rechargeGameParas).append("&engineVersion=")
                                        .append(engineVersionGame).toString(),
                                    true
                                )
                            }
                        } else {
                            // Nothing is launched unless PreOrderChecker calls this block with the
                            // product id and pre-order id.
                            PreOrderChecker.instance.check(productId, rechargePreOrder) {
                                if (rechargeGameParas.isNullOrEmpty()) {
                                    IntentUtils.startGooglePayActivity(
                                        activity,
                                        productId,
                                        removeAdsParas.toString(),
                                        true
                                    )
                                    // Returns from the callback only, ending this case the way the
                                    // if/else chain does outside it.
                                    return@check
                                }

                                if (!rechargeGameParas.contains("userId")) {
                                    removeAdsParas.append("&").append(rechargeGameParas)
                                    IntentUtils.startGooglePayActivity(
                                        activity,
                                        productId,
                                        removeAdsParas.toString(),
                                        true
                                    )
                                } else {
                                    IntentUtils.startGooglePayActivity(
                                        activity,
                                        productId,
                                        removeAdsParas.toString(),
                                        StringBuilder(rechargeGameParas).append("&engineVersion=")
                                            .append(engineVersionGame).toString(),
                                        true
                                    )
                                }
                            }
                        }
                    }
                }
            })

        // Second purchase path: pays through GamePageLauncher.startPay with the fixed
        // token.recharge.pay key and reports top_up_google_game afterwards. A message without a
        // bundle does nothing.
        MessageMediator.registerMsg1(javaClass, RechargeBroadcastType.NAME_INTENT_UTILS,
            object : Action1 {
                override fun onCall(message: Message?) {
                    val bundle = message?.data
                    if (bundle == null) return

                    // Unlike the billing handler, a missing ProductId stays null here and is
                    // passed on and reported as null.
                    val productId = bundle.getString("ProductId")
                    val extraData = bundle.getString("RechargeParams")
                    val engineVersionGame = bundle.getLong("key.engine.version")
                    val removeAdsParas = StringBuilder()
                        .append("userId=")
                        .append(AccountCenter.newInstance().userId.get())
                        .append("&engineVersion=")
                        .append(engineVersionGame)

                    // When BaseModuleApp's channel check is true and the bundle carries a
                    // ProductEntity, its product fields are appended to the base string, along
                    // with the account's channel open id and a newly generated UUID as preOrderId.
                    // Without the entity, nothing is added.
                    if (BaseModuleApp.isGarenaChannel()) {
                        val productInfo: ProductEntity? =
                            bundle.getSerializable("key.product.entity") as ProductEntity?
                        if (productInfo != null) {
                            removeAdsParas
                                .append("&garenaProductId=").append(productInfo.garenaProductId)
                                .append("&gopId=").append(productInfo.gopId)
                                .append("&openId=").append(AccountCenter.newInstance().garenaOpenId)
                                .append("&preOrderId=").append(UUID.randomUUID().toString())
                                .append("&price=").append(productInfo.price)
                                .append("&productId=").append(productInfo.productId)
                        }
                    }

                    // TextUtils.isEmpty is true for null as well as for an empty string, so
                    // extraData is non-null in the later branches.
                    if (TextUtils.isEmpty(extraData)) {
                        GamePageLauncher.startPay(
                            activity,
                            productId,
                            "token.recharge.pay",
                            removeAdsParas.toString(),
                            true
                        )
                    } else if (!extraData!!.contains("userId")) {
                        removeAdsParas.append("&").append(extraData)
                        GamePageLauncher.startPay(
                            activity,
                            productId,
                            "token.recharge.pay",
                            removeAdsParas.toString(),
                            true
                        )
                    } else {
                        // Here the game params travel as a second string with engineVersion
                        // appended. Under the channel check they also get the product fields, with
                        // a UUID generated separately from the one already appended to
                        // removeAdsParas.
                        val removeAds = StringBuilder(extraData)
                        removeAds.append("&engineVersion=").append(engineVersionGame)
                        if (BaseModuleApp.isGarenaChannel()) {
                            val productInfo: ProductEntity? =
                                bundle.getSerializable("key.product.entity") as ProductEntity?
                            if (productInfo != null) {
                                removeAds
                                    .append("&garenaProductId=").append(productInfo.garenaProductId)
                                    .append("&gopId=").append(productInfo.gopId)
                                    .append("&openId=").append(AccountCenter.newInstance().garenaOpenId)
                                    .append("&preOrderId=").append(UUID.randomUUID().toString())
                                    .append("&price=").append(productInfo.price)
                                    .append("&productId=").append(productInfo.productId)
                            }
                        }
                        // The base string passed here also carries the product fields when the
                        // channel check added them above.
                        GamePageLauncher.startPay(
                            activity, productId, "token.recharge.pay",
                            removeAdsParas.toString(), removeAds.toString(), true
                        )
                    }
                    // Runs after every branch, so each message with a bundle is reported once with
                    // its product id, even when that id is null.
                    ReportDataAdapter.onEvent(activity, "top_up_google_game", productId)
                }
            })

        MessageMediator.registerMsg1(javaClass, GameBroadcastType.BROADCAST_REPORT_ADS_PLACEMENT,
            ReportPlacementAction())

        Messenger.getDefault().register(activity, "token.login.by.gplus") { openGplusProxy(this) }

        Messenger.getDefault().register(activity, "token.login.by.facebook") { openFacebookProxy(this) }

        Messenger.getDefault().register(activity, "token.login.by.twitter") { openTwitterProxy(this) }

        // After each login success, the interstitial timer in the ad info is reset.
        Messenger.getDefault().register(activity, "token.login.success") { resetInterstitialTime() }

        Messenger.getDefault().register(activity, "token.init.ads") { initAds(this) }

        // This token clears the interstitial listener by passing null for the activity.
        Messenger.getDefault().register(activity, "token.interstitial.register") {
            clearInterstitialListener(this)
        }

        // The typed payload is converted and rebroadcast by handleInvitePlayGame.
        Messenger.getDefault().register(
            activity,
            "token.invite.play.game",
            InvitePlayGameMessage::class.java
        ) { handleInvitePlayGame(this, it) }

        MessageMediator.registerMsg0(javaClass, "token.main.process.upload.evens",
            object : Action0 {
                override fun onCall() {
                    uploadLogs()
                }
            })
    }

    /**
     * Same navigation as the first step of the mediator handler for this token, but without
     * reading any flags.
     */
    private fun navigateToStart(viewModel: NavigationViewModel) {
        Navigation.findNavController(viewModel.activity, R.id.nav_host_fragment)
            .navigate(R.id.start)
    }

    /**
     * onRegisterSuccess and onRegisterFinish navigate to the same destination inline, then send a
     * no-payload message.
     */
    private fun navigateToCheckUpdate(viewModel: NavigationViewModel) {
        Navigation.findNavController(viewModel.activity, R.id.nav_host_fragment)
            .navigate(R.id.checkUpdate)
    }

    /**
     * Each login proxy helper starts ThirdProxyActivity with a platForm extra naming the provider;
     * the three differ only in that value.
     */
    private fun openGplusProxy(viewModel: NavigationViewModel) {
        val intent = Intent(viewModel.activity, ThirdProxyActivity::class.java)
        intent.putExtra("platForm", "gplus")
        viewModel.activity.startActivity(intent)
    }

    private fun openFacebookProxy(viewModel: NavigationViewModel) {
        val intent = Intent(viewModel.activity, ThirdProxyActivity::class.java)
        intent.putExtra("platForm", "facebook")
        viewModel.activity.startActivity(intent)
    }

    private fun openTwitterProxy(viewModel: NavigationViewModel) {
        val intent = Intent(viewModel.activity, ThirdProxyActivity::class.java)
        intent.putExtra("platForm", "twitter")
        viewModel.activity.startActivity(intent)
    }

    private fun resetInterstitialTime() {
        AdsManager.getAdsInfo().initInterstitialTime()
    }

    private fun initAds(viewModel: NavigationViewModel) {
        // A RuntimeException from AdsManager.init is printed and swallowed, so it does not
        // propagate out of the message handler.
        try {
            AdsManager.init(viewModel.activity)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun clearInterstitialListener(viewModel: NavigationViewModel) {
        AdsManager.setInterstitialListener(viewModel.activity, null)
    }

    private fun handleInvitePlayGame(viewModel: NavigationViewModel, message: InvitePlayGameMessage) {
        // Ten fields go through the constructor; extra and messageId are set afterwards as
        // properties.
        val inviteMessage = InviteMessage(
            message.gameName,
            message.gameType,
            message.picUrl,
            message.captainPicUrl,
            message.captainName,
            message.avatarFrame,
            message.colorfulNickName,
            message.gameVersion,
            message.isNewEngine,
            message.isUgc
        )

        inviteMessage.extra = message.extra
        inviteMessage.messageId = message.messageId

        // Message.obtain takes a pooled Message. Its bundle carries the converted invite as a
        // Serializable, with friendId beside it.
        val msg = Message.obtain()
        msg.data.putSerializable("invite.play.game.message", inviteMessage)
        msg.data.putLong("friendId", message.friendId)

        MessageMediator.sendMsg1(GameBroadcastType.BROADCAST_SHOW_INVITE_PLAY_GAME, msg)

        // The report is sent after the rebroadcast, with the fixed value game.
        ReportDataAdapter.onEvent(viewModel.activity, "invite_win_time", "game")
    }

    /*Send reporting logs*/
    private fun uploadLogs() {
        SandboxEventReport.checkUploadLogs()
    }

    private fun refreshAccountState(viewModel: NavigationViewModel, isChangeAccount:Boolean) {
        // Shows the login dialog, passing whether the trigger was an account change.
        LoginDialogHelper.getInstance().show(viewModel.activity,isChangeAccount)
    }

    private fun onRegisterSuccess(viewModel: NavigationViewModel) {
        // 上报注册流程中点击注册成功时间
        IGEventReportManager.reportClickFirstStep2RegisterCompleteTime()
        IGEventReportManager.reportClick2RegisterCompleteTime()
        IGEventReportManager.reportRegisterSuccess()

        // With a password, a success dialog is shown and login success is reported right away,
        // without waiting for the dialog. Without one, the user goes straight to checkUpdate and
        // make-role success is reported.
        val hasPassword = AccountCenter.newInstance().hasPassword.get()!!
        if (hasPassword) {
            LoginManager.showRegisterFinishDialog(
                viewModel.activity,
                { onRegisterFinish(viewModel) },
                viewModel.activity.getString(com.lanlalin.center.R.string.account_register_success)
            )
            IGEventReportManager.reportLoginSuccess()
        } else {
            // The no-token message is sent only after navigating to checkUpdate.
            val messenger = Messenger.getDefault()
            Navigation.findNavController(viewModel.activity, R.id.nav_host_fragment)
                .navigate(R.id.checkUpdate)
            messenger.sendNoMsg(Unit)
            IGEventReportManager.reportClickMakeRoleSuccess()
        }
    }

    private fun onRegisterFinish(viewModel: NavigationViewModel) {
        // Runs when the register-finish dialog calls back. It does the same navigate-then-send
        // steps as the no-password branch of onRegisterSuccess, but sends no report.
        val messenger = Messenger.getDefault()
        Navigation.findNavController(viewModel.activity, R.id.nav_host_fragment)
            .navigate(R.id.checkUpdate)
        messenger.sendNoMsg(Unit)
    }

    private fun onUnityAdsReady(viewModel: NavigationViewModel) {
        // The is.show.ads flag is stored as true in multi-process shared storage before
        // BROADCAST_SHOW_ADS is sent.
        MultiProcessSharedUtils.putBoolean(viewModel.activity,"is.show.ads",true)
        MessageMediator.sendMsg0(GameBroadcastType.BROADCAST_SHOW_ADS)
    }

    private fun onUnityAdsFinish() {
        // Only marks the ad as completed; onUnityAdsClose decides on the reward when the ad
        // closes.
        AdsManager.getAdsInfo().setCompleted(true)
    }

    private fun onUnityAdsClose(viewModel: NavigationViewModel) {
        // A completed ad is rewarded by placement. A null placement skips the reward step but
        // still records the time and sends the report.
        if (AdsManager.getAdsInfo().isCompleted()){
            val placement = AdsManager.getAdsInfo().placement
            placement?.let {
                // Every listed placement except ads.position.turntable clears the completed flag.
                // The turntable case and unlisted placements leave it true.
                when(it){
                    "ResultPanelWatchAd" ->{
                        AdsRewards().rewardResultPanel(viewModel.activity)
                        AdsManager.getAdsInfo().setCompleted(false)
                    }
                    "ads.position.in.game.turntable" ->{
                        MessageMediator.sendMsg0(GameBroadcastType.BROADCAST_SHOW_IN_GAME_TURNTABLE_SUCCESS)
                        AdsManager.getAdsInfo().setCompleted(false)
                    }
                    "ads.position.add.game.time.dialog", "ads.position.remain.dialog" ->{
                        AdsRewards().rewardGameTime(viewModel.activity)
                        AdsManager.getAdsInfo().setCompleted(false)
                    }
                    "ads.position.diamond" ->{
                        AdsRewards().rewardDiamonds(viewModel.activity)
                        AdsManager.getAdsInfo().setCompleted(false)
                    }
                    "ads.position.old.engine" ->{
                        // The flag is cleared before the result is sent. The reply echoes the game
                        // type and params stored in the ad info, with success true.
                        AdsManager.getAdsInfo().setCompleted(false)
                        val msg = Message.obtain()
                        msg.data.putInt("game.ads.type", AdsManager.getAdsInfo().gameIntType)
                        msg.data.putString("game.ads.params", AdsManager.getAdsInfo().gameParams)
                        msg.data.putBoolean("game.ads.is.success", true)
                        MessageMediator.sendMsg1(GameBroadcastType.BROADCAST_SHOW_ENGINE1_ADS_RESULT, msg)
                    }
                    "ads.position.turntable" ->{
                        Messenger.getDefault().sendNoMsg("ads.close.turntable")
                    }
                }
            }
            // The finish time is recorded whether or not the ad completed. The reward_ad_finish
            // report is sent only for completed ads, with gameIntType as text.
            MultiProcessSharedUtils.putLong(viewModel.activity, "watch.reward.ads.finish.time", System.currentTimeMillis())
            ReportDataAdapter.onEvent(BaseApplication.getContext(), "reward_ad_finish", AdsManager.getAdsInfo().gameIntType.toString()
            )
        }else{
            // An incomplete old-engine ad still gets a BROADCAST_SHOW_ENGINE1_ADS_RESULT reply
            // with success false; other placements get no reply.
            if (AdsManager.getAdsInfo().placement == "ads.position.old.engine"){
                AdsManager.getAdsInfo().setCompleted(false)
                val msg = Message.obtain()
                msg.data.putInt("game.ads.type", AdsManager.getAdsInfo().gameIntType)
                msg.data.putString("game.ads.params", AdsManager.getAdsInfo().gameParams)
                msg.data.putBoolean("game.ads.is.success", false)
                MessageMediator.sendMsg1(GameBroadcastType.BROADCAST_SHOW_ENGINE1_ADS_RESULT, msg)
            }
            MultiProcessSharedUtils.putLong(viewModel.activity, "watch.reward.ads.finish.time", System.currentTimeMillis())
        }
    }

    private fun onFacebookAdsError(viewModel: NavigationViewModel) {
        // Every FacebookAdsError message shows a long toast with the facebook_install_app string.
        AppToastUtils.showLongNegativeTipToast(viewModel.activity, R.string.facebook_install_app)
    }

    private fun reportMainEvent(viewModel: NavigationViewModel, event: String) {
        // Splits on commas: "open_shop" reports a bare event, "open_shop,diamond" reports event
        // open_shop with value diamond, and any parts after the second are dropped.
        val array = event.split(",".toRegex()).toTypedArray()
        if (array.size == 1) {
            ReportDataAdapter.onEvent(viewModel.activity, array[0])
        } else {
            ReportDataAdapter.onEvent(viewModel.activity, array[0], array[1])
        }
    }

}
