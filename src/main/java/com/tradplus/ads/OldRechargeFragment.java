/*
 * Inflates the page, shows the signed-in user, points PendingRechargeTracker at that user and
 * attaches a RechargeHelper that fills the product list; the helper is detached with the view.
 */
package com.tradplus.ads;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.googlepay.R;
import com.lanlalin.googlepay.view.fragment.newrecharge.PendingRechargeTracker;

/**
 * The old recharge page: the signed-in user and the products, bought for that user.
 */
public class OldRechargeFragment extends Fragment {
    private final RechargeHelper rechargeHelper = new RechargeHelper();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_old_recharge, container, false);
        AccountCenter account = AccountCenter.newInstance();
        // Shown as, for example, "Ann  ID:42"; an empty or null nickname leaves just "ID:42".
        String nickName = account.nickName.get();
        ((TextView) root.findViewById(R.id.tv_old_recharge_user)).setText((TextUtils.isEmpty(nickName) ? "" : nickName + "  ") + "ID:" + account.userId.get());
        // RechargeHelper.buy reads this id, so purchases made here go to the signed-in user.
        PendingRechargeTracker.getInstance().setUserId(account.userId.get());
        rechargeHelper.attach(requireActivity(), root.findViewById(R.id.ll_old_recharge_products));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the helper, so a later refresh message does not reload this destroyed view's
        // list.
        rechargeHelper.detach();
    }
}
