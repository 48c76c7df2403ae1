package com.lanlalin.indiegame.view.fragment.main;

import android.os.Message;

import com.lanlalin.messager.callback.Action1;

/**
 * The user's dress changed (e.g. on the dress page): the avatar wears the new dress.
 */
class DressRefreshReceiver implements Action1 {
    private final MainViewModel viewModel;

    DressRefreshReceiver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall(Message message) {
        viewModel.getNewDress();
    }
}
