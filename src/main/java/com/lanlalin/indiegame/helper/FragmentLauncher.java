/*
 * Starts FragmentContainerActivity, passing the fragment's class name, its arguments and the title
 * as intent extras. The activity reads them back to build the page.
 */
package com.lanlalin.indiegame.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanlalin.indiegame.view.activity.container.FragmentContainerActivity;

/**
 * Opens a page that is a fragment, in its own screen under the given title.
 */
public class FragmentLauncher {

    /**
     * Only the class name travels, so the fragment must be creatable by name with a no-argument
     * constructor; args may be null.
     */
    public static void launch(Activity activity, Class<? extends Fragment> fragmentClass, Bundle args, String title) {
        Intent intent = new Intent(activity, FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClass.getName());
        intent.putExtra(FragmentContainerActivity.EXTRA_ARGS, args);
        intent.putExtra(FragmentContainerActivity.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }
}
