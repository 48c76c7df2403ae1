/*
 * Binds a DecoratePreviewDialog to a preview image and a close button. The dialog's previewImgUrl
 * and resId fields are watched in local slots 0 and 1 through updateRegistration. Their changes
 * reach onFieldChange, while a new dialog arrives through setViewModel; both set bits and request
 * a rebind. executeBindings takes a snapshot of the bits and always re-registers both slots. It
 * reloads the image on any bit, but rebinds the close click only for the view-model or everything
 * bits.
 */
package com.lanlalin.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.lanlalin.center.view.dialog.DecoratePreviewDialog;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

/**
 * Shows the dialog's bundled drawable (resId) or remote picture (previewImgUrl) on the preview
 * image, and binds the close button to onCloseCommand. Bits of mDirtyFlags: 0x1 previewImgUrl,
 * 0x2 resId, 0x4 the view model, 0x8 everything.
 */
public class BaseDialogDecoratePreviewBindingImpl extends BaseDialogDecoratePreviewBinding {
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    // requirement flags
    private long mDirtyFlags = -1L;

    public BaseDialogDecoratePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root at 0, the preview image at 1 and the close text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BaseDialogDecoratePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, for previewImgUrl and resId.
        super(bindingComponent, root, 2);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 295 is viewModel's variable id in every center dialog binding
        if (295 == variableId) {
            setViewModel((DecoratePreviewDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DecoratePreviewDialog viewModel) {
        // The field is stored before the bit is set, so the rebind this schedules reads the new
        // dialog.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's own viewModel property that it changed.
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is previewImgUrl and slot 1 resId; each sets its own bit
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                // Slot number becomes bit position: a resId change (slot 1) sets 1L << 1 = 0x2.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a change made after this point starts a
            // fresh set of bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DecoratePreviewDialog viewModel = mViewModel;
        // Both image fields feed one loadImage call, so a change of either rereads both.
        String previewImgUrl = null;
        int resId = 0;
        ReplyCommand<Object> onCloseCommand = null;
        ObservableField<String> previewImgUrlField = viewModel != null ? viewModel.getPreviewImgUrl() : null;
        ObservableField<Integer> resIdField = viewModel != null ? viewModel.getResId() : null;
        // Runs on every pass, so when the dialog is replaced each slot moves to the new dialog's
        // field; a null field leaves the slot unregistered.
        updateRegistration(0, previewImgUrlField);
        updateRegistration(1, resIdField);
        if (previewImgUrlField != null) {
            previewImgUrl = previewImgUrlField.get();
        }
        // safeUnbox turns null into 0, so with no dialog or no resId set, 0 is passed.
        resId = safeUnbox(resIdField != null ? resIdField.get() : null);
        // 0xc is the view-model bit (0x4) plus the everything bit (0x8); field changes alone leave
        // the command unread.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            onCloseCommand = viewModel.getOnCloseCommand();
        }

        // 0xf covers every bit. For example, a previewImgUrl change alone gives 0x1, so the image
        // reloads here while 0x1 & 0xc = 0 skips the click rebind.
        if ((dirtyFlags & 0xfL) != 0) {
            ImageViewBindingAdapters.loadImage(this.mboundView1, resId, previewImgUrl, 0, 0,
                    false, false, false, false, 0.0F, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no dialog the command passed is null.
            ViewBindingAdapters.clickCommand(this.mboundView2, onCloseCommand, false, 0);
        }
    }
}
