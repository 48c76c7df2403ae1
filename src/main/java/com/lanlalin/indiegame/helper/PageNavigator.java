package com.lanlalin.indiegame.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.Navigation;

import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.view.activity.inbox.InboxActivity;

/**
 * Opens the pages the home page leads to.
 */
public class PageNavigator {
    public static final String KEY_DRESS_TAB = "dress.tab";

    public static void openInbox(Activity activity) {
        activity.startActivity(new Intent(activity, InboxActivity.class));
    }

    public static void openDress(Activity activity) {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.dress);
    }

    /**
     * The shop is the dress page on its shop tab; it closes the loading dialog the home page shows
     * meanwhile.
     */
    public static void openShop(Activity activity) {
        Bundle args = new Bundle();
        args.putString(KEY_DRESS_TAB, "shop");
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.dress, args);
        DialogImplProvider.newsInstant().dismissLoadingDialog();
    }
}
