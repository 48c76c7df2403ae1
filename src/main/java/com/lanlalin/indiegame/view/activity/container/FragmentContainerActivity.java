/*
 * Builds the screen from the intent extras FragmentLauncher sets. It shows the title, closes on
 * the back view, and on first creation creates and adds the named fragment with its arguments.
 */
package com.lanlalin.indiegame.view.activity.container;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanlalin.indiegame.buildandshoot.R;

/**
 * A screen with a title bar that holds one page fragment (see FragmentLauncher).
 */
public class FragmentContainerActivity extends FragmentActivity {
    public static final String EXTRA_FRAGMENT = "fragment.class";
    public static final String EXTRA_ARGS = "fragment.args";
    public static final String EXTRA_TITLE = "fragment.title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        ((TextView) findViewById(R.id.fragment_container_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.fragment_container_back).setOnClickListener(v -> finish());
        // After a recreation, the fragment manager restores the fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            // The default FragmentFactory creates the fragment by reflection, which needs a public
            // no-argument constructor.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            // A launch without args passes a null bundle here.
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            // commitNow attaches the fragment before onCreate returns, rather than on a later pass
            // of the main thread.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        }
    }
}
