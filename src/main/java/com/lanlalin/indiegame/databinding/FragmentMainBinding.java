/*
 * Abstract data-binding type for the fragment_main layout. It exposes the layout's views as final
 * public fields and stores the bound MainViewModel, while setMainViewModel is left for a concrete
 * subclass. Instances come from the static inflate and bind factories, which go through
 * ViewDataBinding and DataBindingUtil with R.layout.fragment_main and pass the mapped views to the
 * protected constructor.
 */
package com.lanlalin.indiegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.view.fragment.main.MainViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned. Which view lands
     * in which field depends on the constructor's parameter order, not on the names.
     */
    @NonNull
    public final AppCompatButton appCompatButton10;
    @NonNull
    public final AppCompatButton appCompatButton11;
    @NonNull
    public final AppCompatButton appCompatButton3;
    @NonNull
    public final AppCompatButton appCompatButton4;
    @NonNull
    public final AppCompatButton appCompatButton5;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final AppCompatImageView appCompatImageView11;
    @NonNull
    public final AppCompatImageView appCompatImageView12;
    @NonNull
    public final AppCompatImageView appCompatImageView2;
    @NonNull
    public final AppCompatImageView appCompatImageView26;
    @NonNull
    public final AppCompatImageView appCompatImageView28;
    @NonNull
    public final AppCompatImageView appCompatImageView4;
    @NonNull
    public final AppCompatImageView appCompatImageView5;
    @NonNull
    public final AppCompatImageView appCompatImageView6;
    @NonNull
    public final AppCompatImageView appCompatImageView8;
    @NonNull
    public final AppCompatImageView appCompatImageView9;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView10;
    @NonNull
    public final AppCompatTextView appCompatTextView11;
    @NonNull
    public final AppCompatTextView appCompatTextView12;
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final ConstraintLayout clMore;
    @NonNull
    public final AppCompatImageView heroTycoon;
    @NonNull
    public final AppCompatTextView ivPoint;
    @NonNull
    public final AppCompatImageView otherGame;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView tvFollowUs;
    @NonNull
    public final View view3;
    /**
     * This class only reads it, through getMainViewModel; it stays null until something assigns
     * it.
     */
    @Bindable
    protected MainViewModel mMainViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sets how many observable slots
     * the binding can track; every other argument is stored in the matching field.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton appCompatButton10, AppCompatButton appCompatButton11,
        AppCompatButton appCompatButton3, AppCompatButton appCompatButton4,
        AppCompatButton appCompatButton5, AppCompatImageView appCompatImageView,
        AppCompatImageView appCompatImageView11, AppCompatImageView appCompatImageView12,
        AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView26,
        AppCompatImageView appCompatImageView28, AppCompatImageView appCompatImageView4,
        AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6,
        AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9,
        AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView10,
        AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12,
        AppCompatTextView appCompatTextView3, ConstraintLayout clMore,
        AppCompatImageView heroTycoon, AppCompatTextView ivPoint, AppCompatImageView otherGame,
        AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView tvFollowUs,
        View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatButton10 = appCompatButton10;
        this.appCompatButton11 = appCompatButton11;
        this.appCompatButton3 = appCompatButton3;
        this.appCompatButton4 = appCompatButton4;
        this.appCompatButton5 = appCompatButton5;
        this.appCompatImageView = appCompatImageView;
        this.appCompatImageView11 = appCompatImageView11;
        this.appCompatImageView12 = appCompatImageView12;
        this.appCompatImageView2 = appCompatImageView2;
        this.appCompatImageView26 = appCompatImageView26;
        this.appCompatImageView28 = appCompatImageView28;
        this.appCompatImageView4 = appCompatImageView4;
        this.appCompatImageView5 = appCompatImageView5;
        this.appCompatImageView6 = appCompatImageView6;
        this.appCompatImageView8 = appCompatImageView8;
        this.appCompatImageView9 = appCompatImageView9;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView10 = appCompatTextView10;
        this.appCompatTextView11 = appCompatTextView11;
        this.appCompatTextView12 = appCompatTextView12;
        this.appCompatTextView3 = appCompatTextView3;
        this.clMore = clMore;
        this.heroTycoon = heroTycoon;
        this.ivPoint = ivPoint;
        this.otherGame = otherGame;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tvFollowUs = tvFollowUs;
        this.view3 = view3;
    }

    /**
     * Abstract: any rebind or notification logic for the model belongs to the concrete subclass,
     * and this class only offers the getter.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * Passes the app-wide default component, which is null unless one was set through
     * DataBindingUtil.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root is only used
        // to build the view's layout params.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so it inflates with a null root and attachToRoot false, and the root
        // view's layout params are not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to FragmentMainBinding, so the view must have been inflated from
        // fragment_main for this to succeed.
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
