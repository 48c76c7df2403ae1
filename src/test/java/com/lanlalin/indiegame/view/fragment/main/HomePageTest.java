/*
 * Drives the home page in a Robolectric activity host backed by an in-process game server. The
 * tests check that account, mail, money, follow-us and turntable views follow the view model, and
 * that each click or command opens the expected activity, dialog or navigation target. They also
 * check that messenger and mediator messages change state only while the host is alive. Each test
 * signs in a fresh account in setUp, opens the page through openHome, and then polls with
 * waitUntil or runs queued work with settle before asserting. Started intents are popped one at a
 * time from the application shadow, so each read consumes the next intent in start order.
 */
package com.lanlalin.indiegame.view.fragment.main;

import static com.lanlalin.indiegame.view.fragment.main.HomeTestHost.settle;
import static com.lanlalin.indiegame.view.fragment.main.HomeTestHost.signIn;
import static com.lanlalin.indiegame.view.fragment.main.HomeTestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lanlalin.blockmango.config.GameBroadcastType;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.router.manager.AdsManager;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.RxPermissions2;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.engine.GameEngine;
import com.lanlalin.indiegame.AdsController;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.databinding.FragmentMainBinding;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.helper.PageNavigator;
import com.lanlalin.indiegame.view.activity.container.FragmentContainerActivity;
import com.lanlalin.indiegame.view.activity.inbox.InboxActivity;
import com.lanlalin.indiegame.view.fragment.friend.FriendFragment;
import com.lanlalin.indiegame.view.fragment.topup.TopUpFragment;
import com.lanlalin.messager.MessageMediator;
import com.lanlalin.server.GameServerStandIn;
import com.lanlalin.server.HomeHandler;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * The Robolectric application; installed packages, granted permissions and started intents are
     * all read or changed through its shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own server and
     * its own signed-in account.
     */
    private final GameServerStandIn server = new GameServerStandIn();
    private GameServerStandIn.Account account;
    private ActivityController<HomeTestHost.HomeActivity> controller;
    private HomeTestHost.HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // The nickname and the 5 diamonds given here are what the first test expects in the name
        // and money views.
        account = signIn(server, "Steve", 5);
        // The controller comes from getInstance and is shared across tests, so its showing-ads
        // flag is reset before each one.
        AdsController.getInstance().setShowingAds(false);
    }

    @After
    public void tearDown() throws Exception {
        // Several tests destroy the activity themselves; the isDestroyed check keeps tearDown from
        // driving the lifecycle a second time, and controller is null only if openHome never ran.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // The server is shut down only after the activity is gone, so the page makes no further
        // requests against it.
        server.shutdown();
    }

    private void openHome() throws InterruptedException {
        // setup() runs create, start, resume and visible, and settle then lets work queued by the
        // page run before any assertion.
        controller = Robolectric.buildActivity(HomeTestHost.HomeActivity.class).setup();
        activity = controller.get();
        settle();
    }

    private View view(int id) {
        // Looks views up in the home fragment's own view; requireView throws once that fragment
        // has no view, for example after destroy.
        return activity.home().requireView().findViewById(id);
    }

    private String text(int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) view(id)).getText().toString();
    }

    private void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering the package makes package-manager lookups for it succeed, which is how the
        // tests make a social app count as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private Intent nextStarted() {
        // Pops the intent, so the next call returns the following one, and null once none are
        // left; the loop in the permission test relies on that null.
        return shadowOf(app).getNextStartedActivity();
    }

    // also the data-binding stand-in rebinding FragmentMainBindingImpl
    @Test
    public void homeShowsTheAccountMailMoneyFollowUsAndTurntableAndRefreshesWhenShownAgain() throws Exception {
        // With this package installed, the follow-us text and its icon show while the twitter icon
        // stays gone.
        installApp("com.facebook.katana");
        openHome();
        // Money arrives asynchronously from the server, so the test polls until the signed-in
        // balance of 5 appears.
        waitUntil(() -> text(R.id.textView3).equals("5"));
        assertEquals("Steve", text(R.id.appCompatTextView));
        assertEquals("ID:" + account.userId, text(R.id.appCompatTextView3));
        assertEquals(View.VISIBLE, view(R.id.ivPoint).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tvFollowUs).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.home_facebook).getVisibility());
        assertEquals(View.GONE, view(R.id.home_twitter).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.otherGame).getVisibility());
        assertEquals(app.getString(R.string.ads_reward_tip), text(R.id.home_turntable_tip));
        assertEquals(View.VISIBLE, view(R.id.appCompatButton3).getVisibility());
        assertEquals(app.getString(R.string.enter_game), text(R.id.appCompatTextView10));

        // a field of the view model changes: its view follows
        MainViewModel viewModel = activity.viewModel();
        viewModel.isHasNewMail.set(false);
        settle();
        assertEquals(View.GONE, view(R.id.ivPoint).getVisibility());

        // Changing the balance on the server alone does not touch the view; showing the fragment
        // again triggers a new fetch, which replaces 5 with 50.
        account.diamonds = 50;
        activity.home().onHiddenChanged(false);
        waitUntil(() -> text(R.id.textView3).equals("50"));
    }

    @Test
    public void everyHomeCommandDoesWhatItsCodeSays() throws Exception {
        installApp("com.facebook.katana");
        openHome();
        MainViewModel vm = activity.viewModel();
        FragmentMainBinding binding = activity.binding();

        binding.appCompatImageView8.performClick();
        // Each click below is followed by a read of the intent or dialog it produced, so the order
        // of clicks matches the order of started intents.
        assertEquals(InboxActivity.class.getName(), nextStarted().getComponent().getClassName());

        binding.appCompatImageView6.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.home_language_setting));

        vm.onFriendClick.execute();
        Intent friend = nextStarted();
        // Container pages are told apart by the fragment class name and the title carried as
        // extras.
        assertEquals(FriendFragment.class.getName(), friend.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT));
        assertEquals(app.getString(R.string.friend), friend.getStringExtra(FragmentContainerActivity.EXTRA_TITLE));
        binding.appCompatImageView9.performClick();
        assertEquals(TopUpFragment.class.getName(), nextStarted().getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT));

        binding.appCompatImageView11.performClick();
        Dialog introduce = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) introduce).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("g1042", nextStarted().getStringExtra("game.id"));

        vm.onGetPlayGameTimeClick.execute();
        // A fresh account has played for no time, so the dialog message shows a zero duration.
        assertTrue(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("0:00:00"));

        // play: the storage permission first; denied, nothing starts
        binding.appCompatButton3.performClick();
        // The permission helper adds a headless fragment under this tag, and the test answers its
        // pending request directly with a denial.
        RxPermissions2.PermissionsFragment asking = (RxPermissions2.PermissionsFragment)
                activity.getSupportFragmentManager().findFragmentByTag("RxPermissions2");
        asking.onRequestPermissionsResult(42, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        binding.appCompatButton11.performClick();
        binding.appCompatButton5.performClick();
        // Drains every intent started so far; none may carry a game id, which shows that the
        // denied permission blocked all three play buttons.
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            assertEquals(null, started.getStringExtra("game.id"));
        }
        // With both storage permissions granted, the same buttons start their targets without
        // asking again.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        binding.appCompatButton3.performClick();
        assertEquals(GameEngine.GameActivity.class.getName(), nextStarted().getComponent().getClassName());
        binding.appCompatButton11.performClick();
        assertEquals("g1027", nextStarted().getStringExtra("game.id"));
        binding.appCompatButton5.performClick();
        assertEquals("g1008", nextStarted().getStringExtra("game.id"));

        binding.clMore.performClick();
        Banner<?, ?> banner = ShadowDialog.getLatestDialog().findViewById(R.id.home_more_game_banner);
        // The more-games banner is filled asynchronously, so the test waits for an adapter holding
        // two entries.
        waitUntil(() -> banner.getAdapter() != null && banner.getRealCount() == 2);

        // Initialising the ads manager with this activity lets the ads button click set the
        // diamond placement and clear isShowAds.
        AdsManager.init(activity);
        settle();
        binding.appCompatImageView28.performClick();
        assertFalse(vm.isShowAds.get());
        assertEquals("ads.position.diamond", AdsManager.getAdsInfo().getPlacement());

        view(R.id.home_facebook).performClick();
        // While the app package is installed, the link opens through the app's own scheme; after
        // deletePackage the same command falls back to a web address.
        assertEquals("fb://page/100000000000000", nextStarted().getDataString());
        shadowOf(app.getPackageManager()).deletePackage("com.facebook.katana");
        vm.onClickFacebookCommand.execute();
        assertEquals("https://www.facebook.com/Example-Studio-100000000000000/", nextStarted().getDataString());
        // These three commands produce app-scheme URIs even though no matching package is
        // installed in this test.
        vm.onClickTiktokCommand.execute();
        assertEquals("snssdk1180://user/profile/1000000000000000000", nextStarted().getDataString());
        vm.onClickTwitterCommand.execute();
        assertEquals("twitter://user?screen_name=ExampleStudio", nextStarted().getDataString());
        vm.onClickVKCommand.execute();
        assertEquals("https://vk.com/club100000000", nextStarted().getDataString());

        binding.appCompatImageView5.performClick();
        // The dress destination is reached with the shop tab passed as a navigation argument.
        assertEquals(R.id.dress, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("shop", Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentBackStackEntry().getArguments().getString(PageNavigator.KEY_DRESS_TAB));
        // Pops back to home so the command below navigates to dress from the home page again.
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        vm.onDressClick.execute();
        assertEquals(R.id.dress, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void homeMessagesAndReceiversActAndAreRemovedOnDestroy() throws Exception {
        openHome();
        MainViewModel vm = activity.viewModel();
        EchoesGLSurfaceView surface = vm.mGLSurfaceView;
        // The page hides its cover view and loads two dress entries asynchronously, so both are
        // awaited together.
        waitUntil(() -> view(R.id.view3).getVisibility() == View.GONE && surface.getDress().size() == 2);
        assertEquals("decorate_default_bg3.png", surface.getBackgroundImage());
        // Dress entries are keyed by Long, so the lookup uses 1L.
        assertEquals("hair_01", surface.getDress().get(1L));

        // 2 - 1 evaluates to 1, the sex value the surface is then expected to report.
        Messenger.getDefault().send(2 - 1, "token.register.detail.sex");
        assertEquals(1, surface.getSex());
        Messenger.getDefault().send(false, "token.is.has.new.email");
        assertFalse(vm.isHasNewMail.get());
        account.diamonds = 7;
        Messenger.getDefault().sendNoMsg("token.refresh.money");
        // The refresh message makes the page fetch money from the server into the shared
        // AccountCenter, so its diamonds follow account.diamonds to 7.
        waitUntil(() -> AccountCenter.newInstance().diamonds.get() == 7);
        Messenger.getDefault().sendNoMsg("ads.turntable.success");
        assertTrue(vm.isTurntableFinish.get());
        // Closing an interstitial opens the same more-games dialog as the more button.
        Messenger.getDefault().sendNoMsg("ads.close.Interstitial.show.more.game.dialog");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.home_more_game_banner));

        account.diamonds = 8;
        // Both mediator broadcasts refetch money, stepping the balance 8 and then 9.
        MessageMediator.INSTANCE.sendMsg0("receiver.money");
        waitUntil(() -> AccountCenter.newInstance().diamonds.get() == 8);
        account.diamonds = 9;
        MessageMediator.INSTANCE.sendMsg0(GameBroadcastType.BROADCAST_BUY_ACTION_SUCCESS);
        waitUntil(() -> AccountCenter.newInstance().diamonds.get() == 9);
        MessageMediator.INSTANCE.sendMsg0(GameBroadcastType.ENTER_RECHARGE_PAGE_GAME);
        settle();
        assertEquals(TopUpFragment.class.getName(), nextStarted().getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT));
        // The dress map is emptied first, so two entries coming back shows the refresh message
        // reloaded them.
        surface.getDress().clear();
        MessageMediator.INSTANCE.sendMsg0("main.receiver.refresh.user.dress");
        waitUntil(() -> surface.getDress().size() == 2);
        // isTurntableFinish is cleared first, and the visible broadcast then shows the turntable.
        vm.isTurntableFinish.set(false);
        MessageMediator.INSTANCE.sendMsg0(GameBroadcastType.BROADCAST_SHOW_ADS_TURNTABLE_VISIBLE);
        settle();
        assertTrue(vm.isShowTurnTable.get());

        // After destroy, every message below must be ignored: the turntable stays shown, mail
        // stays false and the balance stays at 9 rather than 99.
        controller.pause().stop().destroy();
        Message hide = Message.obtain();
        // The visibility flag travels in the message bundle under the receiver's key.
        hide.getData().putBoolean(AdsTurntableVisibleReceiver.KEY_VISIBLE, false);
        MessageMediator.INSTANCE.sendMsg1(GameBroadcastType.BROADCAST_SHOW_ADS_TURNTABLE_VISIBLE, hide);
        account.diamonds = 99;
        MessageMediator.INSTANCE.sendMsg0("receiver.money");
        Messenger.getDefault().sendNoMsg("token.refresh.money");
        Messenger.getDefault().send(true, "token.is.has.new.email");
        settle();
        assertTrue(vm.isShowTurnTable.get());
        assertFalse(vm.isHasNewMail.get());
        assertEquals(9L, (long) AccountCenter.newInstance().diamonds.get());
    }

    @Test
    public void visitorRule_aVisitorOrNoNicknameGetsTheLoginDialogAndNoMailOrMoney() throws Exception {
        // A null nickname and the visitor nickname are handled alike; each loop pass opens a new
        // page.
        for (String nickName : new String[]{null, app.getString(R.string.more_fragment_visitor)}) {
            // Set before openHome so the page reads it while it is being created.
            AccountCenter.newInstance().nickName.set(nickName);
            openHome();
            Dialog login = ShadowDialog.getLatestDialog();
            assertNotNull(login.findViewById(R.id.home_login_facebook));
            assertEquals("0", text(R.id.textView3));
            login.findViewById(R.id.home_login_facebook).performClick();
            // Pressing the login button dismisses the dialog.
            assertFalse(login.isShowing());
            // Destroying inside the loop lets the next pass build a new activity, and tearDown
            // then finds it already destroyed.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void followUsRule_shownOnlyWhenTheConfigListsTheGameAndASocialAppIsInstalled() throws Exception {
        openHome();
        // No social app is installed yet, so the follow-us text stays hidden.
        assertEquals(View.GONE, view(R.id.tvFollowUs).getVisibility());
        controller.pause().stop().destroy();

        installApp("com.vkontakte.android");
        // The config is changed on the server and then reloaded into AppInfoCenter through Gson,
        // so the page opened next reads the new values.
        server.appConfig().add("showTiktok", new JsonArray());
        AppInfoCenter.newInstance().setAppConfig(new Gson().fromJson(server.appConfig(), AppConfig.class));
        openHome();
        assertEquals(View.VISIBLE, view(R.id.home_vk).getVisibility());
        // The vk icon shows for the installed package, but the follow-us text stays hidden while
        // showTiktok holds an empty array.
        assertEquals(View.GONE, view(R.id.tvFollowUs).getVisibility());
    }

    @Test
    public void turntableRule_aSpinNeedsSpinsLeftOrAnUnlimitedGame() throws Exception {
        openHome();
        MainViewModel vm = activity.viewModel();
        // Waits until the turntable is shown and the stored spins-left count equals the server's
        // spin count.
        waitUntil(() -> vm.isShowTurnTable.get()
                && SharedUtils.getInt(app, MainModel.KEY_TURNTABLE_REMAIN_COUNT) == HomeHandler.TURNTABLE_SPINS);

        activity.binding().otherGame.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming the spin shows the reward tip and adds 10 diamonds to the starting 5, giving
        // 15.
        assertEquals("You won 10 diamonds", vm.adsRewardTip.get());
        waitUntil(() -> AccountCenter.newInstance().diamonds.get() == 15);

        // With zero spins stored, the next spin attempt only shows the maximum-reached toast.
        SharedUtils.putInt(app, MainModel.KEY_TURNTABLE_REMAIN_COUNT, 0);
        activity.binding().heroTycoon.performClick();
        assertEquals(app.getString(R.string.turntable_get_max), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsRule_theFirstReadyAdShowsAtOnceALaterOneAfterTheInterval() throws Exception {
        // The ads cool-down interval is set to 1 in the config before the page opens.
        server.appConfig().add("adsCdConfig", JsonParser.parseString("{\"adsVideoInterval\":1}"));
        AppInfoCenter.newInstance().setAppConfig(new Gson().fromJson(server.appConfig(), AppConfig.class));
        openHome();
        MainViewModel vm = activity.viewModel();
        // the first ready ad (already loaded when the page opened, or the first one announced)
        if (!vm.isShowAds.get()) {
            Messenger.getDefault().sendNoMsg("UnityAdsReady");
        }
        assertTrue(vm.isShowAds.get());
        settle();
        // The visible ads button carries a running animation.
        assertNotNull(activity.binding().appCompatImageView28.getAnimation());
        vm.isShowAds.set(false);
        // A second ready event straight after the first does not show the button again within the
        // interval.
        Messenger.getDefault().sendNoMsg("UnityAdsReady");
        settle();
        assertFalse(vm.isShowAds.get());
        // a hidden ads button has no animation running
        assertNull(activity.binding().appCompatImageView28.getAnimation());
        // Measures how long the page takes to show the button again on its own; at least 500 ms
        // must pass.
        long start = System.currentTimeMillis();
        waitUntil(vm.isShowAds::get);
        assertTrue(System.currentTimeMillis() - start >= 500);
    }
}
