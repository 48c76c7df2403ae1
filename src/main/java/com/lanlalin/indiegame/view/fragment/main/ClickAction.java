package com.lanlalin.indiegame.view.fragment.main;

import android.content.Context;

import androidx.databinding.ObservableField;

/**
 * What a button of a home dialog does with a text and the field it belongs in.
 */
interface ClickAction {
    void execute(Context context, String text, ObservableField field);
}
