/*
 * Exercises three parts of the home screen under Robolectric: the inbox activity against
 * GameServerStandIn, the language picker, and the banner adapter's titles and press effect. Each
 * test builds an activity and drives it by clicks, touch events and measure and layout done by
 * hand, advancing the main looper itself. waitUntil alternates idling and sleeping to wait for
 * asynchronous server replies. The inbox test signs in a visitor over HTTP before the activity
 * starts and listens to the app through Messenger tokens, which its finally block unregisters
 * before shutting the server down.
 */
package com.lanlalin.indiegame.view.activity.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlalin.center.adapter.BannerBean;
import com.lanlalin.center.adapter.BannerImageTitleAdapter;
import com.lanlalin.center.adapter.BannerImageTitleHolder;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.web.ApiClient;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.databinding.FragmentInboxBinding;
import com.lanlalin.indiegame.view.dialog.languagesetting.LanguageSettingView;
import com.lanlalin.server.GameServerStandIn;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class HomeDialogsAndInboxTest {

    /**
     * Up to 500 rounds of idling plus a 10 ms sleep, roughly five seconds. The final assert turns
     * a timeout into a test failure instead of a quiet return.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    // the inbox page the mail icon opens (FragmentInboxBindingImpl over InboxViewModel)
    @Test
    public void inboxShowsMailsReceivesRewardsEntersTheGameAndDeletes() throws Exception {
        GameServerStandIn server = new GameServerStandIn();
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.start());
        // Creates a visitor account directly over HTTP with an empty JSON body, so the app starts
        // already holding a user id and an access token.
        String body = new OkHttpClient().newCall(new Request.Builder().url(ApiClient.getBaseUrl() + "user/api/v1/visitor")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().body().string();
        JsonObject visitor = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data");
        // Both values come from the response's data object and are set before the activity is
        // built.
        AccountCenter.newInstance().userId.set(visitor.get("userId").getAsLong());
        AccountCenter.newInstance().token.set(visitor.get("accessToken").getAsString());
        List<Boolean> newMail = new ArrayList<>();
        Messenger.getDefault().register(this, "token.is.has.new.email", Boolean.class, newMail::add);
        List<Boolean> refreshMoney = new ArrayList<>();
        Messenger.getDefault().register(this, "token.refresh.money", () -> refreshMoney.add(true));
        try {
            InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
            // The layout root is the first child of android.R.id.content, which bind needs in
            // order to find the generated views.
            FragmentInboxBinding binding = FragmentInboxBinding.bind(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
            RecyclerView mails = binding.dataRecyclerView2;
            waitUntil(() -> mails.getAdapter().getItemCount() == 2);
            // RecyclerView creates item views only on layout, so it is measured and laid out at
            // 480 by 800 by hand before getChildAt can return a row.
            mails.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            mails.layout(0, 0, 480, 800);
            // constraintLayout6 is the detail panel, hidden until a mail is opened.
            assertEquals(View.GONE, binding.constraintLayout6.getVisibility());

            mails.getChildAt(0).performClick();
            waitUntil(() -> binding.constraintLayout6.getVisibility() == View.VISIBLE);
            assertEquals("Welcome", binding.appCompatTextView14.getText().toString());
            assertEquals(View.VISIBLE, binding.btn1.getVisibility());
            assertEquals(View.GONE, binding.btn2.getVisibility());
            assertEquals(1, binding.dataRecyclerView.getAdapter().getItemCount());
            // Opening the first mail sends true on the new-mail token; opening the second below
            // sends false, so the list grows to true, false.
            assertEquals(Arrays.asList(true), newMail);
            binding.btn1.performClick();
            waitUntil(() -> binding.btn1.getVisibility() == View.GONE);
            // Taking the reward adds 100 diamonds to the server's account and asks the app to
            // refresh money once; btn1 hiding marks the reward as taken.
            assertEquals(100, server.account(visitor.get("userId").getAsLong()).diamonds);
            assertEquals(1, refreshMoney.size());

            // Here constraintLayout10 closes the detail panel; pressed again at the end with no
            // mail open, it finishes the activity.
            binding.constraintLayout10.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, binding.constraintLayout6.getVisibility());
            // Laid out again before the second row is clicked, so getChildAt returns a current
            // item view.
            mails.layout(0, 0, 480, 800);
            mails.getChildAt(1).performClick();
            waitUntil(() -> binding.btn2.getVisibility() == View.VISIBLE);
            assertEquals(Arrays.asList(true, false), newMail);
            binding.btn2.performClick();
            // btn2 starts the mail's game, with its id in the game.id extra.
            Intent game = shadowOf(activity).getNextStartedActivity();
            assertEquals("g1027", game.getStringExtra("game.id"));
            binding.appCompatButton9.performClick();
            // appCompatButton9 deletes the open mail: one mail remains and the panel closes.
            waitUntil(() -> mails.getAdapter().getItemCount() == 1 && binding.constraintLayout6.getVisibility() == View.GONE);
            binding.constraintLayout10.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // The Messenger registrations and the server are released even when an assertion
            // fails.
            Messenger.getDefault().unregister(this);
            server.shutdown();
        }
    }

    @Test
    public void languageSettingViewChoosesAndKeepsTheLanguage() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The default locale is set after the activity exists and before the view is built, so the
        // view opens on English.
        Locale.setDefault(Locale.ENGLISH);
        LanguageSettingView view = new LanguageSettingView(activity);
        RadioGroup group = view.findViewById(R.id.rgLanguage);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.language_en, group.getCheckedRadioButtonId());

        view.findViewById(R.id.language_es).performClick();
        // Choosing Spanish changes both the JVM default locale and the activity's configuration.
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A new view shows Spanish already checked, so the choice is kept beyond the view that
        // made it.
        LanguageSettingView again = new LanguageSettingView(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.language_es, ((RadioGroup) again.findViewById(R.id.rgLanguage)).getCheckedRadioButtonId());
        // Puts English back for later tests in the same JVM.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void bannerImageTitleAdapterShowsTitlesAndPressesInABanner() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Banner<BannerBean, BannerImageTitleAdapter> banner = new Banner<>(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(banner, new FrameLayout.LayoutParams(400, 200));
        activity.setContentView(root);
        // One bean has a title and one has an empty title; the empty one is the case the hidden
        // title below checks.
        banner.setAdapter(new BannerImageTitleAdapter(new ArrayList<>(Arrays.asList(
                new BannerBean("", "Sky Royale"), new BannerBean("", "")))));
        // With auto loop off, idling the looper does not move the current page.
        banner.isAutoLoop(false);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 200);
        shadowOf(Looper.getMainLooper()).idle();

        // ViewPager2's first child is its RecyclerView, whose layout manager finds the view at the
        // banner's current item.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View page = pages.getLayoutManager().findViewByPosition(banner.getCurrentItem());
        TextView title = page.findViewById(R.id.tv_title);
        assertEquals("Sky Royale", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        BannerImageTitleAdapter adapter = (BannerImageTitleAdapter) banner.getAdapter();
        BannerImageTitleHolder holder = adapter.onCreateViewHolder(pages, 0);
        // A fresh holder bound at position 2 is expected to hide its title, which is the
        // empty-title case.
        adapter.onBindViewHolder(holder, 2);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_title).getVisibility());

        long now = SystemClock.uptimeMillis();
        // A press at (5, 5) shrinks the page; 300 ms of looper time lets the scale animation reach
        // 0.9.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0.9f, page.getScaleX(), 0.01f);
        // Releasing 50 ms later animates the page back to full size.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, page.getScaleX(), 0.01f);
    }
}
