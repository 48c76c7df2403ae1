package com.lanlalin.center.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.center.view.dialog.DecoratePreviewDialog;

/**
 * The binding of R.layout.base_dialog_decorate_preview and its DecoratePreviewDialog. A subclass
 * supplies setViewModel and the code that applies the dialog's fields to the views.
 */
public abstract class BaseDialogDecoratePreviewBinding extends ViewDataBinding {
    @Bindable
    protected DecoratePreviewDialog mViewModel;

    protected BaseDialogDecoratePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DecoratePreviewDialog viewModel);

    @Nullable
    public DecoratePreviewDialog getViewModel() {
        return mViewModel;
    }
}
