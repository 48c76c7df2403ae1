package com.lanlalin.indiegame.view.fragment.main;

import android.os.Message;

import com.lanlalin.messager.callback.Action1;

/**
 * A purchase succeeded: the home page shows the new money.
 */
class BuyActionSuccessReceiver implements Action1 {
    private final MainViewModel viewModel;

    BuyActionSuccessReceiver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall(Message message) {
        viewModel.model.refreshMoney(viewModel.activity);
    }
}
