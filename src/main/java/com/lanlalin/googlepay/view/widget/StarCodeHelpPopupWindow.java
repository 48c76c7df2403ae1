package com.lanlalin.googlepay.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanlalin.googlepay.R;

/**
 * Explains star codes: a creator's code added to a recharge gives the creator a share of it.
 * Closes when touched outside.
 */
public class StarCodeHelpPopupWindow extends PopupWindow {

    public StarCodeHelpPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_star_code_help, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
    }

    /** Shows below the anchor. */
    public void showLocation(View anchor) {
        showAsDropDown(anchor);
    }
}
