/*
 * Builds a page from its intent: the title, an optional right icon, and a fragment named by its
 * class and given the args bundle. The back button finishes the page. The key constants are shared
 * with TemplateHelper, which fills the same extras.
 */
package com.lanlalin.center.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanlalin.center.R;

/**
 * The page TemplateHelper opens: a title bar above the fragment it names.
 */
public class TemplateActivity extends FragmentActivity {
    public static final String KEY_FRAGMENT = "template.fragment";
    public static final String KEY_TITLE = "template.title";
    public static final String KEY_RIGHT_ICON = "template.right.icon";
    public static final String KEY_ARGS = "template.args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(KEY_TITLE));
        // 0 means no icon, which is what TemplateHelper passes when none is given; the view then
        // keeps its layout state.
        int rightIcon = getIntent().getIntExtra(KEY_RIGHT_ICON, 0);
        ImageView rightIconView = findViewById(R.id.iv_right_icon);
        if (rightIcon != 0) {
            rightIconView.setImageResource(rightIcon);
            rightIconView.setVisibility(View.VISIBLE);
        }
        // after a re-creation the fragment manager brings the fragment back itself
        if (savedInstanceState == null) {
            // The factory makes the fragment from its class name, so that name must belong to a
            // Fragment subclass with a no-argument constructor.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(KEY_FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(KEY_ARGS));
            // commitNow adds the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_template_content, fragment).commitNow();
        }
    }
}
