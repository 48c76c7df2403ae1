package com.tradplus.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanlalin.googlepay.R;
import com.lanlalin.googlepay.view.fragment.newrecharge.NewRechargeViewModel;

/**
 * The new recharge page: NewRechargeViewModel bound to fragment_new_recharge through tc4, with the
 * products below. Its arguments may carry the result of a payment made outside the page, which it
 * then shows.
 */
public class g24 extends Fragment {
    public static final String KEY_PAY_RESULT = "pay.result";
    public static final String KEY_ORDER_ID = "pay.order.id";
    public static final String KEY_PAY_TYPE = "pay.type";
    public static final String KEY_PAY_IN_PROGRESS = "pay.in.progress";

    private NewRechargeViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tc4 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_recharge, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        viewModel = new NewRechargeViewModel(requireActivity(), binding, args.getString(KEY_PAY_RESULT),
                args.getString(KEY_ORDER_ID), args.getString(KEY_PAY_TYPE), args.getBoolean(KEY_PAY_IN_PROGRESS));
        binding.setViewModel(viewModel);
        viewModel.rechargeHelper.attach(requireActivity(), binding.rechargeProducts);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.rechargeHelper.detach();
        viewModel.onDestroy();
    }
}
