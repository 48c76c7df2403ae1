package com.lanlalin.indiegame.view.fragment.main;

import android.os.Message;

import com.lanlalin.messager.callback.Action1;

/**
 * Shows or hides the ads turntable ("ads.turntable.visible", shown when absent). It is not shown
 * again once today's turntable is finished.
 */
class AdsTurntableVisibleReceiver implements Action1 {
    static final String KEY_VISIBLE = "ads.turntable.visible";

    private final MainViewModel viewModel;

    AdsTurntableVisibleReceiver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall(Message message) {
        boolean visible = message == null || message.getData().getBoolean(KEY_VISIBLE, true);
        viewModel.isShowTurnTable.set(visible && !Boolean.TRUE.equals(viewModel.isTurntableFinish.get()));
        if (!visible) {
            viewModel.isShowHeroTurnTable.set(false);
        }
    }
}
