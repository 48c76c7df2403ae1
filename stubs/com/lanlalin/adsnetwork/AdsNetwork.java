// Stands in for the ads network SDK (rewarded videos, interstitials): ads load at once and show as a plain dialog.
package com.lanlalin.adsnetwork;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class AdsNetwork {
    /** Events of the network, on the main thread. */
    public interface Listener {
        void onVideoReady();

        void onVideoFinish();

        void onVideoClose();

        void onInterstitialClose();

        void onError(String network);
    }

    /** Interstitials are filled by a network that needs its own app installed. */
    private static final String INTERSTITIAL_NETWORK = "facebook";
    private static final String INTERSTITIAL_APP = "com.facebook.katana";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> activity = new WeakReference<>(null);
    private static Listener listener;
    private static boolean videoLoaded;

    private AdsNetwork() {
    }

    public static void init(Activity host, Listener l) {
        activity = new WeakReference<>(host);
        listener = l;
        loadVideo();
    }

    public static boolean isVideoLoaded() {
        return videoLoaded;
    }

    public static boolean isInterstitialLoaded() {
        return listener != null;
    }

    /** Shows the loaded video; "Watch to the end" finishes it, any other way out only closes it. */
    public static void showVideo(String placement) {
        Activity host = activity.get();
        if (!videoLoaded || host == null) return;
        videoLoaded = false;
        new AlertDialog.Builder(host)
                .setTitle("Rewarded video: " + placement)
                .setPositiveButton("Watch to the end", (d, w) -> listener.onVideoFinish())
                .setNegativeButton("Skip", null)
                .setOnDismissListener(d -> {
                    listener.onVideoClose();
                    loadVideo();
                })
                .show();
    }

    public static void showInterstitial(String from) {
        Activity host = activity.get();
        if (host == null || listener == null) return;
        try {
            host.getPackageManager().getPackageInfo(INTERSTITIAL_APP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(INTERSTITIAL_NETWORK);
            return;
        }
        new AlertDialog.Builder(host)
                .setTitle("Interstitial: " + from)
                .setPositiveButton("Close", null)
                .setOnDismissListener(d -> listener.onInterstitialClose())
                .show();
    }

    /** Counts an ad opportunity for the placement in the network's statistics. */
    public static void reportPlacement(String placement) {
        Log.i("AdsNetwork", "placement reached: " + placement);
    }

    private static void loadVideo() {
        MAIN.post(() -> {
            videoLoaded = true;
            if (listener != null) listener.onVideoReady();
        });
    }
}
