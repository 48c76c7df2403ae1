/*
 * Abstract data binding for the language dialog: it keeps the radio group and the current view
 * model. Its static inflate and bind build the concrete binding through the default binding
 * component. Subclasses supply setViewModel, which must store the model in mViewModel for
 * getViewModel to return it.
 */
package com.tradplus.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.buildandshoot.R;

/**
 * Holds the views of R.layout.dialog_language_setting that have ids, plus the bound
 * LanguageSettingViewModel. DialogLanguageSettingBindingImpl applies the model to the views.
 */
public abstract class DialogLanguageSettingBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup rgLanguage;
    /**
     * Marked bindable, so changes to it are announced under the view model's variable id.
     */
    @Bindable
    protected LanguageSettingViewModel mViewModel;

    protected DialogLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RadioGroup rgLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rgLanguage = rgLanguage;
    }

    public abstract void setViewModel(@Nullable LanguageSettingViewModel viewModel);

    @Nullable
    public LanguageSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged; with a null root the layout is not attached.
        return ViewDataBinding.<DialogLanguageSettingBinding>inflateInternal(inflater, R.layout.dialog_language_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLanguageSettingBinding bind(@NonNull View view) {
        return (DialogLanguageSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_language_setting);
    }
}
