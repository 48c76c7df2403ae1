/*
 * Binds a OneButtonWithOneImageDialog to a text, an image and two buttons. The dialog's contentStr
 * and pic fields are watched in local slots 0 and 1, and each is reread only when its own bit, the
 * view-model bit or the everything bit is set. A picture change therefore leaves the text alone.
 * The close and sure commands are rebound only when the dialog is replaced or everything is
 * invalidated.
 */
package com.lanlalin.center.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.center.view.dialog.OneButtonWithOneImageDialog;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;

/**
 * Shows the dialog's text (contentStr) and picture (pic) and binds the close and sure buttons to
 * closeCommand and sureCommand. Bits of mDirtyFlags: 0x1 contentStr, 0x2 pic, 0x4 the view model,
 * 0x8 everything.
 */
public class BaseDialogTwoButtonWithOneImageBindingImpl extends BaseDialogTwoButtonWithOneImageBinding {
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;

    // requirement flags
    private long mDirtyFlags = -1L;

    public BaseDialogTwoButtonWithOneImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: the root at 0, the close text at 1, the image at 2, the content text
        // at 3 and the sure button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private BaseDialogTwoButtonWithOneImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, for contentStr and pic.
        super(bindingComponent, root, 2);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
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
            setViewModel((OneButtonWithOneImageDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OneButtonWithOneImageDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the binding's viewModel property about the new dialog before the
        // rebind is scheduled.
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is contentStr and slot 1 pic; each sets its own bit
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                // Slot number becomes bit position: a contentStr change (slot 0) sets 0x1, a pic
                // change (slot 1) sets 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so changes made after this are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        OneButtonWithOneImageDialog viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8. For example, a pic change alone gives 0x2, and 0x2 & 0xd = 0, so
        // the text is not reset.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> contentStr = viewModel != null ? viewModel.getContentStr() : null;
            // Registration happens only inside this branch. That is enough, because a new dialog
            // sets 0x4, which enters both branches and moves both slots.
            updateRegistration(0, contentStr);
            TextViewBindingAdapter.setText(this.mboundView3, contentStr != null ? contentStr.get() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, so a contentStr change alone (0x1) skips the image reload.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> pic = viewModel != null ? viewModel.getPic() : null;
            updateRegistration(1, pic);
            // With no dialog or no picture URL, null is passed to loadImage.
            ImageViewBindingAdapters.loadImage(this.mboundView2, pic != null ? pic.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The close text (view 1) and the sure button (view 4) each get their command, or null
            // when there is no dialog.
            ViewBindingAdapters.clickCommand(this.mboundView1, viewModel != null ? viewModel.getCloseCommand() : null,
                    false, 0);
            ViewBindingAdapters.clickCommand(this.mboundView4, viewModel != null ? viewModel.getSureCommand() : null,
                    false, 0);
        }
    }
}
