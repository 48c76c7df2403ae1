/*
 * Abstract base that exposes the inflated picture view as a public field and holds the bindable
 * GifDialog. A subclass maps the views and implements setViewModel.
 */
package com.lanlalin.center.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.center.view.dialog.GifDialog;

/**
 * The binding of R.layout.base_dialog_gif: the picture view, which GifDialog fills itself, and
 * the bound GifDialog.
 */
public abstract class BaseDialogGifBinding extends ViewDataBinding {
    @NonNull
    public final ImageView pic;

    @Bindable
    protected GifDialog mViewModel;

    /**
     * pic is supplied by the subclass from its mapped bindings array, not looked up here.
     */
    protected BaseDialogGifBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pic = pic;
    }

    public abstract void setViewModel(@Nullable GifDialog viewModel);

    @Nullable
    public GifDialog getViewModel() {
        return mViewModel;
    }
}
