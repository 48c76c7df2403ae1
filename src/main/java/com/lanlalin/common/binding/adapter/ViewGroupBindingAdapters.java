package com.lanlalin.common.binding.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

public class ViewGroupBindingAdapters {

    /**
     * Puts a view made in code (e.g. a render surface) into the bound container. It runs again on
     * every rebind, so a view already there is left alone, and a view still held by another
     * container is moved here.
     */
    @BindingAdapter("addView")
    public static void addView(ViewGroup viewGroup, View view) {
        if (view == null || view.getParent() == viewGroup) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
