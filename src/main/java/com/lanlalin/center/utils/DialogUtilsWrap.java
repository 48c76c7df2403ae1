package com.lanlalin.center.utils;

import android.app.Activity;
import android.app.Dialog;

import com.lanlalin.center.R;

/**
 * The one loading dialog of the app: shown over an activity while a request runs. Call from the
 * main thread.
 */
public class DialogUtilsWrap {
    private static final DialogUtilsWrap INSTANCE = new DialogUtilsWrap();

    private Dialog loadingDialog;

    public static DialogUtilsWrap newsInstant() {
        return INSTANCE;
    }

    /** Replaces a loading dialog still shown. */
    public void showLoadingDialog(Activity activity) {
        hideLoadingDialog();
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
