package com.lanlalin.indiegame.view.fragment.main;

import android.os.Message;

import com.lanlalin.messager.callback.Action1;

/**
 * The user's money changed elsewhere (e.g. in the game): the home page shows it anew.
 */
class MoneyReceiver implements Action1 {
    private final MainViewModel viewModel;

    MoneyReceiver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall(Message message) {
        viewModel.model.refreshMoney(viewModel.activity);
    }
}
