package com.lanlalin.indiegame.view.fragment.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.web.ApiClient;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.databinding.FragmentMainBinding;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.server.GameServerStandIn;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * What the home-page tests share: the server stand-in with a signed-in account, and an activity
 * that hosts the home page in a NavHostFragment (main and dress) the way NavigationActivity does.
 */
final class HomeTestHost {

    /**
     * Implements ActivityLifecycleProvider itself, through one subject, so code that binds Rx
     * subscriptions to its activity can run here; only CREATE and DESTROY are ever sent.
     */
    static class HomeActivity extends AppCompatActivity implements ActivityLifecycleProvider {
        /**
         * A BehaviorSubject replays the latest event, so a subscriber that arrives after onCreate
         * still sees CREATE.
         */
        private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The container takes the id that home() later passes to findFragmentById.
            container.setId(R.id.nav_host_fragment);
            setContentView(container);
            NavHostFragment host = new NavHostFragment();
            // commitNow runs the transaction at once, so the host has been created before
            // getNavController is called below, which it needs.
            getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, host)
                    .setPrimaryNavigationFragment(host).commitNow();
            NavController controller = host.getNavController();
            FragmentNavigator fragments = controller.getNavigatorProvider().getNavigator(FragmentNavigator.class);
            NavGraph graph = new NavGraph(controller.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
            FragmentNavigator.Destination main = fragments.createDestination();
            main.setId(R.id.main);
            main.setClassName(MainFragment.class.getName());
            FragmentNavigator.Destination dress = fragments.createDestination();
            dress.setId(R.id.dress);
            // The dress destination is a plain Fragment, so navigating to R.id.dress shows an
            // empty page and not the real one.
            dress.setClassName(Fragment.class.getName());
            graph.addDestinations(main, dress);
            graph.setStartDestination(R.id.main);
            // Setting the graph goes to the start destination, which adds MainFragment to the
            // host's child fragment manager.
            controller.setGraph(graph);
            // CREATE is sent only after the graph is set, when MainFragment has been added.
            lifecycle.onNext(ActivityEvent.CREATE);
        }

        @Override
        protected void onDestroy() {
            // DESTROY goes out before super.onDestroy, so subscriptions bound to this activity end
            // before it is torn down.
            lifecycle.onNext(ActivityEvent.DESTROY);
            super.onDestroy();
        }

        @Override
        public Observable<ActivityEvent> lifecycle() {
            return lifecycle.asObservable();
        }

        @Override
        public <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
            return RxLifecycle.bindUntilEvent(lifecycle, event);
        }

        @Override
        public <T> Observable.Transformer<T, T> bindToLifecycle() {
            // RxLifecycle.bindActivity pairs the latest event with its end, for example CREATE
            // with DESTROY.
            return RxLifecycle.bindActivity(lifecycle);
        }

        MainFragment home() {
            NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // This takes the first child fragment as MainFragment, which holds right after the
            // graph's start destination has been shown.
            return (MainFragment) host.getChildFragmentManager().getFragments().get(0);
        }

        FragmentMainBinding binding() {
            // DataBindingUtil.bind gives back the binding the fragment already made for its view,
            // and requireView throws if the view does not exist yet.
            return DataBindingUtil.bind(home().requireView(), null);
        }

        MainViewModel viewModel() {
            return binding().getMainViewModel();
        }
    }

    /** Starts the server and signs in a new account with this nickname and money. */
    static GameServerStandIn.Account signIn(GameServerStandIn server, String nickName, long diamonds) throws Exception {
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.start());
        // execute() is synchronous, so the account exists on the server before its userId is read
        // from the reply's data object.
        String body = new OkHttpClient().newCall(new Request.Builder().url(ApiClient.getBaseUrl() + "user/api/v1/visitor")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().body().string();
        com.google.gson.JsonObject visitor = new Gson().fromJson(body, com.google.gson.JsonObject.class).getAsJsonObject("data");
        GameServerStandIn.Account account = server.account(visitor.get("userId").getAsLong());
        // Nickname and diamonds go on the server's account record, so the app sees them when it
        // loads the account.
        account.nickName = nickName;
        account.diamonds = diamonds;
        AccountCenter center = AccountCenter.newInstance();
        center.userId.set(account.userId);
        center.token.set(account.accessToken);
        center.nickName.set(nickName);
        // Locally the balance starts at 0, whatever the server record holds.
        center.diamonds.set(0L);
        AppInfoCenter.newInstance().setAppConfig(new Gson().fromJson(server.appConfig(), AppConfig.class));
        return account;
    }

    /** Runs the main looper until the condition holds (server answers come from another thread). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // There are 500 rounds of 10 ms, so it waits at least about 5 seconds before failing.
        for (int i = 0; i < 500; i++) {
            // idle() runs every main-looper task that is due now, which includes replies posted
            // from the server thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * Waits with no condition: 30 rounds of idling and 10 ms sleeps, about 300 ms, for work that
     * has no state to poll.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private HomeTestHost() {
    }
}
