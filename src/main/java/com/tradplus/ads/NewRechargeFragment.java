/*
 * getViewModel reads the payment keys from the arguments into NewRechargeViewModel and keeps it.
 * bindViewModel sets it on the binding and attaches its rechargeHelper to the products list, and
 * onDestroyView detaches that helper.
 */
package com.tradplus.ads;

import android.os.Bundle;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.googlepay.R;
import com.lanlalin.googlepay.view.fragment.newrecharge.NewRechargeViewModel;

/**
 * The new recharge page: NewRechargeViewModel bound to fragment_new_recharge through
 * FragmentNewRechargeBinding, with the products below. Its arguments may carry the result of a
 * payment made outside the page, which it then shows.
 */
public class NewRechargeFragment extends TemplateFragment<NewRechargeViewModel, FragmentNewRechargeBinding> {
    public static final String KEY_PAY_RESULT = "pay.result";
    public static final String KEY_ORDER_ID = "pay.order.id";
    public static final String KEY_PAY_TYPE = "pay.type";
    public static final String KEY_PAY_IN_PROGRESS = "pay.in.progress";

    /**
     * Kept so onDestroyView can reach the helper attached in bindViewModel.
     */
    private NewRechargeViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_recharge;
    }

    @Override
    protected NewRechargeViewModel getViewModel() {
        // Without arguments an empty Bundle is used, so the three strings are null and the
        // in-progress flag is false.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        viewModel = new NewRechargeViewModel(context, binding, args.getString(KEY_PAY_RESULT),
                args.getString(KEY_ORDER_ID), args.getString(KEY_PAY_TYPE), args.getBoolean(KEY_PAY_IN_PROGRESS));
        return viewModel;
    }

    @Override
    protected void bindViewModel(FragmentNewRechargeBinding binding, NewRechargeViewModel viewModel) {
        binding.setViewModel(viewModel);
        viewModel.rechargeHelper.attach(requireActivity(), binding.rechargeProducts);
    }

    @Override
    public void onDestroyView() {
        // Detached before the base class tears down the view, which stops the helper's reloads on
        // the refresh message.
        viewModel.rechargeHelper.detach();
        super.onDestroyView();
    }
}
