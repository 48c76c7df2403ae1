/*
 * Concrete GifDialog binding. It maps three views, finding pic by id through sViewsWithIds, and
 * binds the close text's click to the dialog's closeCommand. No observable fields are watched, so
 * only setViewModel or invalidateAll lead to a rebind. Each executeBindings pass sets the click
 * again, whatever bits are set.
 */
package com.lanlalin.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlalin.center.R;
import com.lanlalin.center.view.dialog.GifDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;

/**
 * Binds the close button to the dialog's closeCommand. Bits of mDirtyFlags: 0x1 the view model,
 * 0x2 everything.
 */
public class BaseDialogGifBindingImpl extends BaseDialogGifBinding {
    /**
     * pic has an id and no binding expression, so it is found by id, in slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores the view with id R.id.pic at index 2, and the constructor hands
        // bindings[2] to the base class as pic.
        sViewsWithIds.put(R.id.pic, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    // requirement flags
    private long mDirtyFlags = -1L;

    public BaseDialogGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the tagged root (0), the close text (1) and pic (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BaseDialogGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: closeCommand is read once per rebind and is not observed.
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 295 is viewModel's variable id in every center dialog binding
        if (295 == variableId) {
            setViewModel((GifDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GifDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // This bit only makes hasPendingBindings true; executeBindings does not test it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared but never tested, so every pass rebinds the click.
            mDirtyFlags = 0;
        }
        GifDialog viewModel = mViewModel;
        // With no dialog, null is passed as the command.
        ViewBindingAdapters.clickCommand(this.mboundView1, viewModel != null ? viewModel.getCloseCommand() : null,
                false, 0);
    }
}
