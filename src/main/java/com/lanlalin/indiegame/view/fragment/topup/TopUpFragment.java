/*
 * Shows the account's diamonds, golds and gDiamonds in one text, rewritten whenever any of them
 * changes, and opens the recharge service from a button. One callback is added to all three
 * observable fields when the view is built and removed from them when the view is destroyed, so a
 * destroyed view's text is no longer written to. Building the view also sends the money refresh
 * message, after the first display.
 */
package com.lanlalin.indiegame.view.fragment.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.router.RouteServiceManager;
import com.lanlalin.center.router.moduleApi.IRechargeService;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.buildandshoot.R;

/**
 * The top-up page: the user's money, loaded anew when the page opens and shown as it changes, and
 * the way to the recharge page (IRechargeService).
 */
public class TopUpFragment extends Fragment {
    private TextView balance;
    /**
     * One instance is shared by the three fields, so the same object must be passed to both add
     * and remove.
     */
    private final Observable.OnPropertyChangedCallback onMoneyChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showBalance();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_up, container, false);
        balance = view.findViewById(R.id.top_up_balance);
        AccountCenter account = AccountCenter.newInstance();
        account.diamonds.addOnPropertyChangedCallback(onMoneyChanged);
        account.golds.addOnPropertyChangedCallback(onMoneyChanged);
        account.gDiamonds.addOnPropertyChangedCallback(onMoneyChanged);
        // Shown at once with the current values, since the callback fires only on later changes.
        showBalance();
        view.findViewById(R.id.top_up_recharge).setOnClickListener(v -> {
            IRechargeService recharge = RouteServiceManager.provide(RouteServiceManager.RECHARGE_SERVICE);
            recharge.openRecharge(requireContext(), false, null);
        });
        Messenger.getDefault().sendNoMsg("token.refresh.money");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AccountCenter account = AccountCenter.newInstance();
        account.diamonds.removeOnPropertyChangedCallback(onMoneyChanged);
        account.golds.removeOnPropertyChangedCallback(onMoneyChanged);
        account.gDiamonds.removeOnPropertyChangedCallback(onMoneyChanged);
    }

    private void showBalance() {
        AccountCenter account = AccountCenter.newInstance();
        // The format string takes diamonds, golds and gDiamonds in that order.
        balance.setText(getString(R.string.home_top_up_balance, account.diamonds.get(), account.golds.get(), account.gDiamonds.get()));
    }
}
