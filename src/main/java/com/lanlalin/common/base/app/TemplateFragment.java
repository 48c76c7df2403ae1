package com.lanlalin.common.base.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * A page made of a binding layout and its view model. The layout is inflated first, so getViewModel
 * can hand binding to the view model it builds; the page's resume and pause reach the view model,
 * and so does the end of the view, since the view model is built with it.
 */
public abstract class TemplateFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {
    protected B binding;
    protected Context context;
    private VM viewModel;

    protected abstract int getLayoutId();

    protected abstract VM getViewModel();

    protected abstract void bindViewModel(B binding, VM viewModel);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = getViewModel();
        bindViewModel(binding, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        viewModel.onDestroy();
        super.onDestroyView();
    }
}
