package com.lanlalin.common.binding.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.lanlalin.common.command.ReplyCommand;

/**
 * View binding adapters shared by every module's layouts and binding classes.
 */
public class ViewBindingAdapters {

    /**
     * A click on the view runs the command; a null command leaves the view without a click
     * listener. No caller sets the flag or the number: they change nothing here.
     */
    @BindingAdapter(value = {"clickCommand", "flag", "number"}, requireAll = false)
    public static void clickCommand(View view, ReplyCommand clickCommand, boolean flag, int number) {
        view.setOnClickListener(clickCommand == null ? null : v -> clickCommand.execute());
    }
}
