package com.lanlalin.common.binding.adapter;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.lanlalin.common.command.ReplyCommand;

/**
 * View binding adapters shared by every module's layouts and binding classes.
 */
public class ViewBindingAdapters {

    /**
     * A click runs the command; a null command leaves the view without a click. With
     * isThrottleFirst, a click within throttleMillis of the last one that ran is dropped.
     */
    @BindingAdapter(value = {"clickCommand", "isThrottleFirst", "throttleMillis"}, requireAll = false)
    public static void clickCommand(View view, ReplyCommand clickCommand, boolean isThrottleFirst, int throttleMillis) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        long[] lastClick = {Long.MIN_VALUE / 2};
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (isThrottleFirst && now - lastClick[0] < throttleMillis) {
                return;
            }
            lastClick[0] = now;
            clickCommand.execute();
        });
    }
}
