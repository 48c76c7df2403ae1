package com.lanlalin.center.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanlalin.center.view.activity.TemplateActivity;

/**
 * Opens a fragment on its own page: a title bar, with an icon on the right when one is given,
 * above the fragment, which gets args as its arguments.
 */
public class TemplateHelper {

    public static void startTemplate(Context context, Class<?> fragment, String title) {
        startTemplate(context, fragment, title, 0, null);
    }

    public static void startTemplate(Context context, Class<?> fragment, String title, int rightIconRes) {
        startTemplate(context, fragment, title, rightIconRes, null);
    }

    public static void startTemplate(Context context, Class<?> fragment, String title, Bundle args) {
        startTemplate(context, fragment, title, 0, args);
    }

    public static void startTemplate(Context context, Class<?> fragment, String title, int rightIconRes, Bundle args) {
        Intent intent = new Intent(context, TemplateActivity.class)
                .putExtra(TemplateActivity.KEY_FRAGMENT, fragment.getName())
                .putExtra(TemplateActivity.KEY_TITLE, title)
                .putExtra(TemplateActivity.KEY_RIGHT_ICON, rightIconRes)
                .putExtra(TemplateActivity.KEY_ARGS, args);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
