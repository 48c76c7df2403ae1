/*
 * Keeps the start page's views in step with StartViewModel through dirty bits. setViewModel and
 * changes to the observed fields set bits under the object's lock and ask for a rebind.
 * executeBindings then takes and clears the bits, moves its listeners to the view model's current
 * pending flag and status, and updates only the views whose bits were set. The constructor ends
 * with invalidateAll, so the first pass updates every view.
 */
package com.tradplus.ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.fragment_start to one StartViewModel: the progress bar (binding_1) shows while the
 * start-up is pending, the status text (binding_2) follows the view model's status. Each observed
 * field owns one bit of mDirtyFlags, the view model itself bit 2; bit 3 asks for a full pass.
 */
public class FragmentStartBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    public final TextView tvStartStatus;

    @Bindable
    protected StartViewModel mViewModel;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the full-pass bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: the pending flag, the status and the view model.
        super(bindingComponent, root, 3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.tvStartStatus = (TextView) bindings[2];
        this.tvStartStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone already selects every view in executeBindings, so
            // other bits would add nothing.
            mDirtyFlags = 0x8L;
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
        // 295 is viewModel's id, after 293 (inboxViewModel) and 294 (mainViewModel).
        if (295 == variableId) {
            setViewModel((StartViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable StartViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Nullable
    public StartViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 0 (pending) sets 0x1 and slot 1 (status) sets 0x2; returning true has the base
            // class schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during this pass sets fresh bits
            // for the next one.
            mDirtyFlags = 0;
        }
        StartViewModel viewModel = mViewModel;
        ObservableField<Boolean> pending = null;
        ObservableField<String> status = null;
        if (viewModel != null) {
            pending = viewModel.pendingFlag();
            status = viewModel.getStatus();
        }
        // Moves the field listeners to the current view model's fields; with no view model, both
        // slots are released.
        updateRegistration(0, pending);
        updateRegistration(1, status);

        // 0xd covers pending, the view model or a full pass. Example: only the status changed, so
        // 0x2 & 0xd is 0 and the bar is left alone, while 0x2 & 0xe is 2 and the text below
        // updates.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null field or value unboxes to false, so the bar is gone while there is no view
            // model.
            boolean isPending = safeUnbox(pending != null ? pending.get() : null);
            mboundView1.setVisibility(isPending ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            tvStartStatus.setText(status != null ? status.get() : null);
        }
    }
}
