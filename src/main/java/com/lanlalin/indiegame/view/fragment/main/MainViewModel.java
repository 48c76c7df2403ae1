/*
 * Drives the home screen through data binding: the layout invokes the public ReplyCommand fields,
 * each wrapping a private handler, most of which open a page or dialog, start a game after a
 * storage-permission check, or show an ad, and it reads the ObservableField flags and texts set
 * here. The constructor creates the avatar GL surface, subscribes to Messenger tokens and
 * MessageMediator broadcasts, then runs initData to load the game detail and refresh account and
 * ad state. Later events such as login success or an ad becoming ready update the same
 * observables. onPause, onResume and onDestroy pass through to the surface view and AdsController,
 * and onDestroy also unsubscribes.
 */
package com.lanlalin.indiegame.view.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableMap;
import androidx.fragment.app.FragmentActivity;

import com.lanlalin.adsoversea.utils.AdsTimeUtils;
import com.lanlalin.blockmango.config.GameBroadcastType;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.utils.CommonUtils;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.common.utils.RxPermissions2;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.AdsController;
import com.lanlalin.indiegame.BuildConfig;
import com.lanlalin.indiegame.campaign.CampaignManager;
import com.lanlalin.indiegame.decoration.surface.DecorationSurfaceHelper;
import com.lanlalin.indiegame.helper.DialogImplProvider;
import com.lanlalin.indiegame.helper.DressUtils;
import com.lanlalin.indiegame.helper.FragmentLauncher;
import com.lanlalin.indiegame.helper.PageNavigator;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.databinding.FragmentMainBinding;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.view.activity.inbox.InboxMessageModel;
import com.lanlalin.indiegame.view.fragment.friend.FriendFragment;
import com.lanlalin.indiegame.view.fragment.start.StartTasks;
import com.lanlalin.indiegame.view.fragment.topup.TopUpFragment;
import com.lanlalin.messager.MessageMediator;
import com.lanlalin.mtp.R;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MainViewModel extends ViewModel {

    /**
     * Created by DecorationSurfaceHelper in the constructor and nulled by destroySurfaceView, so
     * pause and resume check it first; sex and background changes go through it only after the
     * decoration init token has fired.
     */
    public EchoesGLSurfaceView mGLSurfaceView;

    public ReplyCommand onInboxClick = new ReplyCommand(this::onInbox);
    public ReplyCommand onSettingClick = new ReplyCommand(this::onSetting);
    public ReplyCommand onDressClick = new ReplyCommand(this::onDress);
    public ReplyCommand onFriendClick = new ReplyCommand(this::onFriend);
    public ReplyCommand onGoShopClick = new ReplyCommand(this::onGoShop);
    public ReplyCommand onGoTopUpClick = new ReplyCommand(this::onGoTopUp);
    public ReplyCommand onGoGameIntroduceClick = new ReplyCommand(this::onGoGameIntroduce);
    public ReplyCommand onMiniGameDetailClick = new ReplyCommand(this::getMiniGameDetail);
    public ReplyCommand onEnterSkyRoyaleClick = new ReplyCommand(this::enterSkyRoyale);
    public ReplyCommand onEnterBedWar = new ReplyCommand(this::enterBedWar);
    public ReplyCommand onMoreGameClick = new ReplyCommand(this::onMoreGame);
    public ReplyCommand onAdClick = new ReplyCommand(this::onAdsClick);
    public ReplyCommand onGetAdsTurntableInfoClick = new ReplyCommand(this::onGetAdsTurntableInfo);
    public ReplyCommand onGoCampaignCommand = new ReplyCommand(this::onGoCampaign);
    public ReplyCommand onGetPlayGameTimeClick = new ReplyCommand(this::showRemainGameTime);
    public ReplyCommand onClickTiktokCommand = new ReplyCommand(this::onClickTiktok);
    public ReplyCommand onClickFacebookCommand = new ReplyCommand(this::onClickFacebook);
    public ReplyCommand onClickTwitterCommand = new ReplyCommand(this::onClickTwitter);
    public ReplyCommand onClickVKCommand = new ReplyCommand(this::onClickVK);

    /**
     * Visibility of the diamond-ad button: set true when an ad is ready and false as soon as it is
     * clicked.
     */
    public ObservableField<Boolean> isShowAds = new ObservableField<>(false);
    public ObservableField<Integer> isChangeEnterType = new ObservableField<>(0);
    public ObservableField<Boolean> isHideBg = new ObservableField<>(false);
    public ObservableField<Boolean> isHasNewMail = new ObservableField<>(false);
    public ObservableField<Boolean> isShowTurnTable = new ObservableField<>(false);
    public ObservableField<Boolean> isShowHeroTurnTable = new ObservableField<>(false);
    public ObservableField<Boolean> isTurnTableEnable = new ObservableField<>(false);
    /**
     * Maps part id to dress value; getNewDress rewrites the non-null values in place through
     * DressUtils.convert, and the whole map goes to loadDress on decoration init and after login.
     */
    private ObservableMap<Long, String> ids = new ObservableArrayMap<>();
    private boolean isInitEchoesFinish = false;
    /**
     * Set true by the turntable-success token or when loadTurntableState returns a non-empty
     * string; nothing here sets it back to false.
     */
    ObservableField<Boolean> isTurntableFinish = new ObservableField<>(false);

    public ObservableField<Boolean> isShowFollowUs = new ObservableField<>(false);
    public ObservableField<Boolean> isShowFacebook = new ObservableField<>(false);
    public ObservableField<Boolean> isShowTiktok = new ObservableField<>(false);
    public ObservableField<Boolean> isShowTwitter = new ObservableField<>(false);
    public ObservableField<Boolean> isShowVK = new ObservableField<>(false);

    public ObservableField<Boolean> isShowCampaign = new ObservableField<>(false);
    /**
     * CampaignManager receives the field itself and writes the URL into it; it is loaded on login
     * and in refreshData, and refreshed on each resume.
     */
    public ObservableField<String> campaignLogoUrl = new ObservableField<>("");

    /**
     * refreshData resets it to the default tip text; the model's turntable and reward-tip requests
     * receive the field and can overwrite it.
     */
    public ObservableField<String> adsRewardTip = new ObservableField<>("");

    public ObservableField<String> enterGameText = new ObservableField<>("");

    public ObservableField<String> sRemainPlayGameTime = new ObservableField<>("");
    public ObservableField<Long> lRemainPlayGameTime = new ObservableField<>(0L);

    /**
     * Game detail that the model loads for the fixed game id; it is read when launching the mini
     * game and when checking the ad turntable, and reloaded after login.
     */
    private ObservableField<Game> gameData = new ObservableField<>();

    private Timer diamondTimer;

    /**
     * True until the ad button is first shown; the UnityAdsReady token uses it to choose between
     * showing at once and waiting the configured interval, and login sets it back to true.
     */
    private boolean isFirstShowAds = true;

    /**
     * Host activity; the Rx lifecycle bindings cast it to ActivityLifecycleProvider and
     * getMiniGameDetail casts it to FragmentActivity, so it must be both.
     */
    Activity activity;
    MainModel model;

    private final DecorationSurfaceHelper surfaceViewModel;
    private FragmentMainBinding binding;
    private InboxMessageModel inboxModel;

    /**
     * The surface is created before the Messenger callbacks that draw on it are registered, and
     * every subscription is in place before initData starts its loads.
     */
    public MainViewModel(Activity activity, FragmentMainBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.model = new MainModel();
        this.inboxModel = new InboxMessageModel();
        surfaceViewModel = new DecorationSurfaceHelper();
        initSurfaceView();
        initMessenger();
        initReceiver();
        if (isInitEchoesFinish)
            mGLSurfaceView.changeSex(AccountCenter.newInstance().sex.get());

        initData();
    }

    /**
     * Releases the surface once; the field is nulled so a second call and later pause or resume
     * calls skip it.
     */
    private void destroySurfaceView() {
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onDestroy();
            mGLSurfaceView = null;
        }
    }

    private void enterBedWar() {
        // The helper gets request code 1001 for both storage permissions; only a true result
        // starts the game, logs the play events and tells the model a game was entered.
        if (PermissionUtils.checkAndApplyfPermissionActivity(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, 1001)) {

            DialogImplProvider.newsInstant().startGame(activity, "g1008");
            ReportDataAdapter.onEvent(activity, "click_play");
            ReportDataAdapter.onEvent(activity, "click_skywar");
            model.onGameEntered(activity);
        }

    }

    private void enterSkyRoyale() {
        // Same permission gate as enterBedWar, but this path does not call model.onGameEntered.
        if (PermissionUtils.checkAndApplyfPermissionActivity(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, 1001)) {
            DialogImplProvider.newsInstant().startGame(activity, "g1027");
            ReportDataAdapter.onEvent(activity, "click_play");
            ReportDataAdapter.onEvent(activity, "click_royale");
        }

    }


    /**
     * Also run whenever the game-back-app token fires.
     */
    @SuppressLint("CheckResult")
    private void getMiniGameDetail() {
        // Without write access yet, the ads controller's game source is set to -1 before the
        // prompt; onResume sets it back to 1.
        if (!CommonHelper.hasWriteExternalStorage(activity)) {
            AdsController.getInstance().setGameFrom(-1);
        }

        // Unlike the other launchers, this waits for the asynchronous grant result, then passes
        // gameData's current value, which is null until loadGameDetail has filled it.
        RxPermissions2 rxPermissions = new RxPermissions2((FragmentActivity) activity);
        rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {

                        DialogImplProvider.newsInstant().startGame(activity, "g1042", gameData.get());
                        ReportDataAdapter.onEvent(activity, "click_play");
                        ReportDataAdapter.onEvent(activity, "click_skywar");
                        model.onGameEntered(activity);
                    }

                });
    }

    /**
     * 获取新的穿戴数据
     */

    final void getNewDress() {
        // Observable.from has no scheduler here, so the conversion runs synchronously and finishes
        // before loadDress reads the map; null values are left unconverted.
        Observable.from(ids.keySet())
                .subscribe(partId -> {
                    if (ids.get(partId) != null) {
                        ids.put(partId, DressUtils.convert(ids.get(partId)));
                    }
                });

        surfaceViewModel.loadDress(ids);
    }

    private void initMessenger() {
        // Fires once the decoration surface reports ready: it sets background and camera position,
        // unlocks setSex, loads the current dress and hides the static background 200 ms later.
        Messenger.getDefault().register(this, "token.decoration.init.finish", () -> {
            mGLSurfaceView.changeBackgroundImage("decorate_default_bg3.png");
            mGLSurfaceView.changePosition(-0.9f, 0f, -0.7f);
            isInitEchoesFinish = true;
            surfaceViewModel.loadDress(ids);

            // The delayed hide is bound to the activity's DESTROY event, so it is dropped if the
            // activity goes first.
            Observable.just(true)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .compose(((ActivityLifecycleProvider) activity).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(flag -> isHideBg.set(true));
        });

        Messenger.getDefault().register(this, "token.game.back.app", this::getMiniGameDetail);

        Messenger.getDefault().register(this, "token.refresh.money", () -> model.refreshMoney(activity));

        Messenger.getDefault().register(this, "token.is.has.new.email", Boolean.class, isHasNewEmail -> {
            isHasNewMail.set(isHasNewEmail);
        });

        // After login, everything tied to the account is reloaded; the game detail reload passes
        // no callback, so initData's turntable setup is not repeated, and isFirstShowAds is
        // re-armed so the next ready ad shows without delay.
        Messenger.getDefault().register(this, "token.login.success", () -> {
            getNewDress();

            if (inboxModel != null) {
                inboxModel.checkNewMail(activity);
            }

            CampaignManager.getInstance().loadLogoUrl(activity, campaignLogoUrl);

            if (model != null) {
                model.loadGameDetail(activity, "g1042", gameData, null);
                model.loadUserData(activity);
                isFirstShowAds = true;
                isShowAds();
            }
        });

        Messenger.getDefault().register(this, "token.register.detail.sex", Integer.class, sex -> setSex(sex));

        //unity广告关联
        Messenger.getDefault().register(this, "UnityAdsReady", () -> {

            // The first ready signal shows the button at once; later ones wait getAdsVideoInterval
            // seconds, e.g. an interval of 30 shows it 30 s after the signal, set on the main
            // thread and dropped on activity destroy.
            if (isFirstShowAds) {
                isShowAds.set(true);
                isFirstShowAds = false;
            } else {
                Observable.just(true)
                        .delay(AppInfoCenter.newInstance().getAdsCdConfig().getAdsVideoInterval(), TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(((ActivityLifecycleProvider) activity).bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(flag -> isShowAds.set(true));
            }
        });

        Messenger.getDefault().register(this, "ads.game.back.app", () -> {
            // Once an ad hands control back, the reward tip is reloaded into adsRewardTip and the
            // controller's showing flag is cleared.
            model.loadRewardTip(activity, "g1042", adsRewardTip, false);

            AdsController.getInstance().setShowingAds(false);
        });


        //广告关闭后展示more game弹窗
        Messenger.getDefault().register(this, "ads.close.Interstitial.show.more.game.dialog", () -> DialogImplProvider.newsInstant().showMoreGameDialog(activity));


        //ads turn table  success
        Messenger.getDefault().register(this, "ads.turntable.success", () -> {
            isTurntableFinish.set(true);
        });
    }

    private void initReceiver() {
        Log.e("MainViewMode", "initReceiver ");
        // Receivers are keyed by class, not instance, and each is built with this view model;
        // onDestroy unregisters them by getClass().
        MessageMediator.getDefault().register(MainViewModel.class, "receiver.money", new MoneyReceiver(this));
        //获取用户新穿戴信息
        MessageMediator.getDefault().register(MainViewModel.class, "main.receiver.refresh.user.dress", new DressRefreshReceiver(this));

        //监听游戏进入充值界面
        MessageMediator.getDefault().register(MainViewModel.class, GameBroadcastType.ENTER_RECHARGE_PAGE_GAME, new RechargePageReceiver(this));
        //购买成功
        MessageMediator.getDefault().register(MainViewModel.class, GameBroadcastType.BROADCAST_BUY_ACTION_SUCCESS, new BuyActionSuccessReceiver(this));
        MessageMediator.getDefault().register(MainViewModel.class, GameBroadcastType.BROADCAST_SHOW_ADS_TURNTABLE_VISIBLE, new AdsTurntableVisibleReceiver(this));
    }

    private void initSurfaceView() {
        mGLSurfaceView = surfaceViewModel.createSurfaceView(activity);
    }

    private void initTurnTable(Game game) {
        // Only a turntable status of 1 loads rewards; a non-empty list shows the regular turntable
        // and hides the hero one, while a null or empty list leaves both flags untouched.
        if (game.getTurntableStatus() == 1) {
            model.loadTurntableRewards(activity, "g1042", false, list -> {
                if (list != null && !list.isEmpty()) {
                    isShowHeroTurnTable.set(false);
                    isShowTurnTable.set(true);
                }
            });
        }
    }


    private void isShowAds() {
        // The button appears only when AdsTimeUtils allows ads for the current user and the
        // controller already has one ready; otherwise the flag is left alone and the UnityAdsReady
        // token can show it later.
        if (!AdsTimeUtils.isShowAds(activity, 2, AccountCenter.newInstance().userId.get())) {
            return;
        }

        if (AdsController.getInstance().isAdsReady()) {
            isShowAds.set(true);
            isFirstShowAds = false;
        }
    }

    /**
     * 点击获取钻石广告
     */
    private void onAdsClick() {
        if (model != null) {
            // The button is hidden right after the diamond ad is requested and comes back only
            // through isShowAds() or the UnityAdsReady token.
            AdsController.getInstance().setShowingAds(false);
            AdsController.getInstance().showAds("ads.position.diamond");
            isShowAds.set(false);
            ReportDataAdapter.onEvent(activity, "ad_click_time");
        } else {
            ToastHelper.show(activity, R.string.ads_is_loading);
        }
    }


    private void onClickFacebook() {
        try {
            // getPackageInfo throws when the native app is absent, so control falls to the web
            // page; a failure of the first startActivity also lands there.
            activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://www.facebook.com/Example-Studio-100000000000000/")));
        }
    }

    private void onClickTiktok() {
        ReportDataAdapter.onEvent(activity, "token_goto_tiktok");
        Intent intent = new Intent();
        intent.setData(Uri.parse("snssdk1180://user/profile/1000000000000000000"));
        activity.startActivity(intent);
    }

    private void onClickTwitter() {
        try {
            // If the app link cannot be started, the exception path opens the web profile instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("twitter://user?screen_name=ExampleStudio")));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://twitter.com/#!/ExampleStudio")));
        }
    }

    private void onClickVK() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/club100000000"));
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    private void onDress() {
        PageNavigator.openDress(activity);
        ReportDataAdapter.onEvent(activity, "home_click_avator");
    }

    private void onFriend() {
        FragmentLauncher.launch(activity, FriendFragment.class, null, activity.getString(com.lanlalin.indiegame.buildandshoot.R.string.friend));
        ReportDataAdapter.onEvent(activity, "home_click_friend");
    }

    private void onGetAdsTurntableInfo() {
        Game game = gameData.get();
        int remainCount = SharedUtils.getInt(activity, "turntable.remain.count");

        // Requests only when the game detail is loaded and either the stored remaining count is
        // positive or the game's own count is -1; e.g. stored 0 with game count -1 still requests,
        // stored 0 with game count 3 shows the limit toast.
        if ((game != null && (remainCount > 0 || game.getTurntableRemainCount() == -1))) {
            if (model != null) {
                model.requestTurntableInfo(activity, "g1042", adsRewardTip, false);
            }
        } else {
            ToastHelper.show(activity, com.lanlalin.indiegame.buildandshoot.R.string.turntable_get_max);
        }
    }


    private void onGoCampaign() {

    }

    private void onGoGameIntroduce() {
        model.showGameIntroduce(activity);
    }

    private void onGoShop() {
        DialogImplProvider.newsInstant().showLoadingDialog(activity);
        PageNavigator.openShop(activity);
        ReportDataAdapter.onEvent(activity, "home_click_stop");
    }

    private void onGoTopUp() {
        FragmentLauncher.launch(activity, TopUpFragment.class, null, activity.getString(com.lanlalin.indiegame.buildandshoot.R.string.top_up_bcube));
        ReportDataAdapter.onEvent(activity, "home_click_bcubeadd");
    }

    private void onInbox() {
        PageNavigator.openInbox(activity);
        ReportDataAdapter.onEvent(activity, "home_click_mail");
    }

    private void onMoreGame() {

        if (AppInfoCenter.newInstance().getAppConfig().isShowMoreGame()) {
            if (model != null)
                model.showMoreGame(activity);
        } else {
            if (model != null)
                model.showMoreGame(activity);
        }

        ReportDataAdapter.onEvent(activity, "click_more_game");
    }

    private void onSetting() {
        DialogImplProvider.newsInstant().showSettingDialog(activity);
        ReportDataAdapter.onEvent(activity, "home_click_setup");
    }

    /**
     * Ignored until the decoration surface has signalled ready; the value is not stored, so an
     * early change is never applied later.
     */
    private void setSex(int sex) {
        if (isInitEchoesFinish)
            mGLSurfaceView.changeSex(sex);
    }

    private void showRemainGameTime() {
        if (model != null && activity != null && !activity.isFinishing())
            model.showRemainGameTime(activity, sRemainPlayGameTime.get(), lRemainPlayGameTime.get());
    }


    public void initData() {
        // Only this load passes the turntable callback; the login reload passes null, so the
        // turntable is set up from this first load alone.
        model.loadGameDetail(activity, "g1042", gameData, game -> {
            initTurnTable(game);
        });

        if (BuildConfig.DEBUG) {
            enterGameText.set("");
        } else {
            enterGameText.set(activity.getString(com.lanlalin.indiegame.buildandshoot.R.string.enter_game));
        }

        model.initData(activity);
        refreshData();
        isShowAds();
        StartTasks.execute();
        AdsController.getInstance().loadAds("ads.position.diamond");
    }

    @Override
    public void onDestroy() {
        // All steps share one try, so they run in order and a throw ends the sequence at that
        // step; the exception is only printed.
        try {
            Messenger.getDefault().unregister(this);
            AdsController.getInstance().onDestroy(activity);
            destroySurfaceView();
            MessageMediator.getDefault().unregister(this.getClass());
            if (diamondTimer != null) {
                diamondTimer.cancel();
                diamondTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onPause();
        }

        AdsController.getInstance().onPause(activity);
    }

    @Override
    public void onResume() {
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onResume();
        }

        // Mail, campaign logo and ad state refresh on each resume; setting the game source to 1
        // overrides the -1 set before a permission prompt.
        if (inboxModel != null)
            inboxModel.checkNewMail(activity);

        CampaignManager.getInstance().refreshLogoUrl(activity, campaignLogoUrl);

        AdsController.getInstance().onResume(activity);
        if (model != null) {
            model.refresh();
            AdsController.getInstance().setGameFrom(1);
        }
    }

    public void refreshData() {
        String nickName = AccountCenter.newInstance().nickName.get();
        // A null nickname or the visitor label counts as not logged in: the login dialog is shown
        // instead of loading mail and money.
        if (nickName == null || nickName.equals(activity.getString(R.string.more_fragment_visitor))) {
            DialogImplProvider.newsInstant().showLoginDialog(activity);
        } else {
            inboxModel.checkNewMail(activity);
            model.refreshMoney(activity);
        }

        // Each social flag turns true only if its app is installed and is never set back to false
        // here, so an icon stays after an uninstall until the view model is rebuilt.
        if (CommonUtils.isAppInstalled(activity, "com.zhiliaoapp.musically")) {
            isShowTiktok.set(true);
            ReportDataAdapter.onEvent(activity, "is_show_tiktok");
        }
        if (CommonUtils.isAppInstalled(activity, "com.facebook.katana")) {
            isShowFacebook.set(true);
            ReportDataAdapter.onEvent(activity, "is_show_facebook");

        }
        if (CommonUtils.isAppInstalled(activity, "com.twitter.android")) {
            isShowTwitter.set(true);
            ReportDataAdapter.onEvent(activity, "is_show_twitter");
        }
        if (CommonUtils.isAppInstalled(activity, "com.vkontakte.android")) {
            isShowVK.set(true);
            ReportDataAdapter.onEvent(activity, "is_show_vk");
        }

        try {
            AppConfig appConfig = AppInfoCenter.newInstance().getAppConfig();
            // Follow-us shows only if the app config lists this game id and at least one social
            // app is installed; a config exception is swallowed and leaves the section as it was.
            if (appConfig != null && appConfig.getShowTiktok() != null && appConfig.getShowTiktok().size() != 0 && appConfig.getShowTiktok().contains("g1042")) {
                if (isShowFacebook.get() || isShowTwitter.get() || isShowTiktok.get() || isShowVK.get()) {
                    isShowFollowUs.set(true);
                    ReportDataAdapter.onEvent(activity, "is_show_follow_us");
                }
            }
        } catch (Exception e) {

        }

        CampaignManager.getInstance().checkShowCampaign(activity, isShowCampaign);
        CampaignManager.getInstance().loadLogoUrl(activity, campaignLogoUrl);

        adsRewardTip.set(activity.getString(com.lanlalin.indiegame.buildandshoot.R.string.ads_reward_tip));
        // The tip was just reset to the default text; the state request receives the field and may
        // replace it, and a non-empty returned string marks the turntable finished.
        model.loadTurntableState(activity, "g1042", adsRewardTip, false, str -> {
            if (!TextUtils.isEmpty(str)) {
                isTurntableFinish.set(true);
            }
        });
    }
}
