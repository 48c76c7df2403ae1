/*
 * Acts as the host system for a Robolectric run of the app. launch keeps a stack of
 * ActivityController objects; followActivities turns each intent the front activity starts into a
 * new controller and pops finished ones; look records the front screen whenever its description
 * changes. look and the launch loop share the fields shown, screens and changed, and the loop ends
 * once no new screen has appeared for SETTLE_MS or once LIMIT_MS has passed. look and
 * followActivities both read the top of the stack, so start pushes a controller before any look
 * can run.
 */
package com.lanlalin.indiegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanlalin.center.web.ApiClient;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.view.activity.navigation.NavigationActivity;
import com.lanlalin.server.GameServerStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start command: starts the game-server stand-in, points the app at it and launches
 * NavigationActivity as Android would; then lets the app run and, each time the screen settles on
 * something new, prints its view tree with texts and saves target/screen-N.png. Surefire's default
 * includes skip it: run it with -Dtest=AppLauncher, or through main.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * Quiet time that ends the run: a new screen at 4.1 s moves the end to about 6.1 s.
     */
    private static final long SETTLE_MS = 2000;
    /**
     * Hard cap on the whole run, reached even while screens keep changing.
     */
    private static final long LIMIT_MS = 30000;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String shown;
    private int screens;
    /**
     * Time of the last new screen, moved forward by look; launch seeds it with the start time.
     */
    private long changed;

    @Test
    public void launch() throws IOException {
        GameServerStandIn server = new GameServerStandIn();
        // The address from server.start() is set before the first activity is built and cleared in
        // the finally block.
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.start());
        try {
            start(Robolectric.buildActivity(NavigationActivity.class));
            long begin = System.currentTimeMillis();
            changed = begin;
            while (System.currentTimeMillis() - changed < SETTLE_MS && System.currentTimeMillis() - begin < LIMIT_MS) {
                // Each pass follows new intents first, so look sees whichever activity is now in
                // front. Idling then runs posted main-thread work, and the sleep gives other
                // threads time to answer.
                followActivities();
                look();
                shadowOf(Looper.getMainLooper()).idle();
                sleep();
            }
        } finally {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
            System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
            server.shutdown();
        }
    }

    /** Starts an activity as Android would, looking at its screen after each layout. */
    private void start(ActivityController<? extends Activity> controller) {
        // The controller is pushed right after create, so the layout listener added below already
        // finds it on top.
        stack.push(controller.create());
        controller.get().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this::look);
        // visible() attaches the window, which gives the views a size; look ignores screens that
        // still have zero width.
        controller.start().postCreate(null).resume().visible();
    }

    /** Prints and saves the screen (the front activity's, and a dialog over it) when it shows something new. */
    private void look() {
        Activity front = stack.peek().get();
        View screen = front.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ShadowDialog keeps the latest dialog even after it closes, so a dialog counts only while
        // it is showing.
        View over = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        String now = describe(front) + "\n" + tree(screen, 0) + (over == null ? "" : "--- dialog:\n" + tree(over, 0));
        // An unchanged description or a screen not yet laid out is skipped, so each saved image
        // matches a newly printed tree.
        if (now.equals(shown) || screen.getWidth() == 0) return;
        shown = now;
        changed = System.currentTimeMillis();
        // Screens are numbered from 1, and the number names both PNG files.
        screens++;
        System.out.println("=== screen " + screens + ": " + now);
        save(screen, "target/screen-" + screens + ".png");
        if (over != null) save(over, "target/screen-" + screens + "-dialog.png");
    }

    /**
     * The host's part: starts the activity the front one asked for, and goes back to the one below
     * when the front one finishes.
     */
    private void followActivities() {
        // getNextStartedActivity consumes the intent, so each one is followed once; an intent
        // without a component is dropped.
        Intent next = shadowOf(stack.peek().get()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            stack.peek().pause().stop();
            start(Robolectric.buildActivity(classOf(next), next));
        } else if (stack.size() > 1 && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            // The uncovered activity goes through restart, start and resume, the calls Android
            // makes when an activity returns to the front.
            stack.peek().restart().start().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the class named by the intent's component; a missing class ends the run with
            // an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String describe(Activity front) {
        StringBuilder sb = new StringBuilder(front.getClass().getSimpleName());
        if (front instanceof FragmentActivity) {
            // Only activities hosting nav_host_fragment get a page name, taken from the host's
            // primary navigation fragment.
            Fragment host = ((FragmentActivity) front).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            Fragment page = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (page != null) sb.append(" / page ").append(page.getClass().getSimpleName());
        }
        return sb.toString();
    }

    private static String tree(View v, int depth) {
        // INVISIBLE and GONE views are left out together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        // Two spaces per depth level, so a direct child of the decor view starts with two spaces.
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException,
                // when the id has no entry.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(tree(g.getChildAt(i), depth + 1));
        }
        return sb.toString();
    }

    private static void save(View view, String path) {
        // Bitmap.createBitmap rejects a zero width or height, hence the 1-pixel minimum.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(path);
        // Creates target/ when it is absent, so the first save can open its file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("saved " + path);
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of clearing it; the loop itself goes on.
            Thread.currentThread().interrupt();
        }
    }

    /** For exec:java: runs the launcher through JUnit and exits (Robolectric leaves threads behind). */
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        String arch = System.getProperty("os.arch");
        // Native graphics mode is set only when os.arch reports an x86-64 host; elsewhere
        // Robolectric's default applies.
        if ("amd64".equals(arch) || "x86_64".equals(arch)) System.setProperty("robolectric.graphicsMode", "NATIVE");
        // The exit code is 0 when the launcher's test passed and 1 otherwise.
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }
}
