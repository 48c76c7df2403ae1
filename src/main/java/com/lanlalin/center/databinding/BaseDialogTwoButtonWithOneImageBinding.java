package com.lanlalin.center.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.center.view.dialog.OneButtonWithOneImageDialog;

/**
 * The binding of R.layout.base_dialog_two_button_with_one_image and its
 * OneButtonWithOneImageDialog. A subclass supplies setViewModel and the code that applies the
 * dialog's fields to the views.
 */
public abstract class BaseDialogTwoButtonWithOneImageBinding extends ViewDataBinding {
    @Bindable
    protected OneButtonWithOneImageDialog mViewModel;

    protected BaseDialogTwoButtonWithOneImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OneButtonWithOneImageDialog viewModel);

    @Nullable
    public OneButtonWithOneImageDialog getViewModel() {
        return mViewModel;
    }
}
