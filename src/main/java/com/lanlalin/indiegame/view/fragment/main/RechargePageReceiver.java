package com.lanlalin.indiegame.view.fragment.main;

import android.os.Message;

import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.helper.FragmentLauncher;
import com.lanlalin.indiegame.view.fragment.topup.TopUpFragment;
import com.lanlalin.messager.callback.Action1;

/**
 * The game asks for the recharge page: the top-up page opens over the home page.
 */
class RechargePageReceiver implements Action1 {
    private final MainViewModel viewModel;

    RechargePageReceiver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall(Message message) {
        FragmentLauncher.launch(viewModel.activity, TopUpFragment.class, null,
                viewModel.activity.getString(R.string.top_up_bcube));
    }
}
