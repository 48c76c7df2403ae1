/*
 * Keeps the language radio group in step with the view model's checkedId field and sends the
 * user's picks back to the model. Setting the model, or a change of checkedId, sets dirty bits.
 * The rebind pass then checks the stored id in the group. When the model itself changed, it also
 * attaches a listener that forwards each newly checked id to onLanguageChecked.
 */
package com.tradplus.ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

/**
 * Binds a LanguageSettingViewModel to the language picker. Bits of mDirtyFlags: 0x1 checkedId,
 * 0x2 the view model itself, 0x4 full invalidation.
 */
public class DialogLanguageSettingBindingImpl extends DialogLanguageSettingBinding {
    // the variable id of viewModel
    static final int VIEW_MODEL_ID = 295;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to the
     * full-invalidation bit before the first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLanguageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogLanguageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RadioGroup) bindings[1]);
        this.rgLanguage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing, since 0x4 alone satisfies both tests in
            // executeBindings.
            mDirtyFlags = 0x4L;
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
        if (VIEW_MODEL_ID == variableId) {
            setViewModel((LanguageSettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LanguageSettingViewModel viewModel) {
        // Slot 1 watches the model object; slot 0 is registered later, during the rebind, for its
        // checkedId field.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(VIEW_MODEL_ID);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) in slot 0 or slot 1 counts; any other property id
        // reports no change.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so changes that arrive during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageSettingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Integer> checkedId = viewModel != null ? viewModel.checkedId : null;
            updateRegistration(0, checkedId);
            int id = safeUnbox(checkedId != null ? checkedId.get() : null);
            // An id of 0, from a null model, field or value, leaves the group as it is; an id that
            // is already checked is not checked again.
            if (id != 0 && id != this.rgLanguage.getCheckedRadioButtonId()) {
                this.rgLanguage.check(id);
            }
        }
        // The listener is set after the check above, so showing the choice does not choose again.
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the model bits (0x2 or 0x4) rebuild the listener; a checkedId change alone
            // (0x1) reruns just the check above.
            this.rgLanguage.setOnCheckedChangeListener(viewModel == null ? null
                    : (RadioGroup.OnCheckedChangeListener) (group, checkedId) -> viewModel.onLanguageChecked(checkedId));
        }
    }
}
