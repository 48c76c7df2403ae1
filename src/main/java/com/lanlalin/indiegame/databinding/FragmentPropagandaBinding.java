/*
 * Abstract data-binding type for fragment_propaganda with no view fields: it only carries the
 * PropagandaViewModel and the static inflate and bind factories, which build the concrete binding
 * through ViewDataBinding using R.layout.fragment_propaganda.
 */
package com.lanlalin.indiegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.view.fragment.propaganda.PropagandaViewModel;

public abstract class FragmentPropagandaBinding extends ViewDataBinding {
    @Bindable
    protected PropagandaViewModel mPropagandaViewModel;

    /**
     * Takes only the base arguments because this layout exposes no views as fields.
     */
    protected FragmentPropagandaBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract; the getter below just returns the stored model, which is null until assigned.
     */
    public abstract void setPropagandaViewModel(@Nullable PropagandaViewModel propagandaViewModel);

    @Nullable
    public PropagandaViewModel getPropagandaViewModel() {
        return mPropagandaViewModel;
    }

    @NonNull
    public static FragmentPropagandaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPropagandaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPropagandaBinding>inflateInternal(inflater, R.layout.fragment_propaganda, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPropagandaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent (null root, attachToRoot false), using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPropagandaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPropagandaBinding>inflateInternal(inflater, R.layout.fragment_propaganda, null, false, component);
    }

    public static FragmentPropagandaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPropagandaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_propaganda.
        return (FragmentPropagandaBinding)bind(component, view, R.layout.fragment_propaganda);
    }
}
