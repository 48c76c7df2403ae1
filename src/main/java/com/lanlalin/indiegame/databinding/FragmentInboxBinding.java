/*
 * Abstract data-binding class for the inbox layout. The layout's views come in through the
 * constructor and stay fixed. The InboxViewModel arrives through the subclass's setInboxViewModel.
 * The static inflate and bind methods build or attach a binding with the default binding
 * component.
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

import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.view.activity.inbox.InboxViewModel;

/**
 * Holds the views of R.layout.fragment_inbox that have ids, plus the bound InboxViewModel.
 * FragmentInboxBindingImpl applies the model to the views.
 */
public abstract class FragmentInboxBinding extends ViewDataBinding {
    /**
     * Declared as an AppCompatImageView, not a button, whatever its name says.
     */
    @NonNull
    public final AppCompatImageView appCompatButton8;
    @NonNull
    public final AppCompatButton appCompatButton9;
    @NonNull
    public final AppCompatTextView appCompatTextView14;
    @NonNull
    public final AppCompatTextView appCompatTextView15;
    @NonNull
    public final AppCompatButton btn1;
    @NonNull
    public final AppCompatButton btn2;
    @NonNull
    public final ConstraintLayout constraintLayout10;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final DataRecyclerView dataRecyclerView;
    @NonNull
    public final DataRecyclerView dataRecyclerView2;
    @NonNull
    public final View view1;
    /**
     * Protected, so only the subclass's setter writes it; it stays null until a model is set.
     */
    @Bindable
    protected InboxViewModel mInboxViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding, which uses it to size the observable fields
     * the binding tracks; the views follow in a fixed order.
     */
    protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView appCompatButton8, AppCompatButton appCompatButton9,
        AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15,
        AppCompatButton btn1, AppCompatButton btn2, ConstraintLayout constraintLayout10,
        ConstraintLayout constraintLayout6, DataRecyclerView dataRecyclerView,
        DataRecyclerView dataRecyclerView2, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatButton8 = appCompatButton8;
        this.appCompatButton9 = appCompatButton9;
        this.appCompatTextView14 = appCompatTextView14;
        this.appCompatTextView15 = appCompatTextView15;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.constraintLayout10 = constraintLayout10;
        this.constraintLayout6 = constraintLayout6;
        this.dataRecyclerView = dataRecyclerView;
        this.dataRecyclerView2 = dataRecyclerView2;
        this.view1 = view1;
    }

    /**
     * The implementing subclass stores the model in mInboxViewModel and applies it to the views.
     */
    public abstract void setInboxViewModel(@Nullable InboxViewModel inboxViewModel);

    /**
     * Null until setInboxViewModel has been called.
     */
    @Nullable
    public InboxViewModel getInboxViewModel() {
        return mInboxViewModel;
    }

    /**
     * Inflates R.layout.fragment_inbox. When attachToRoot is false, root only supplies layout
     * parameters and the caller adds the view itself.
     */
    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot() to a view tree.
     */
    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view already inflated from R.layout.fragment_inbox. The cast relies on that layout
     * mapping to this binding class.
     */
    public static FragmentInboxBinding bind(@NonNull View view) {
        return (FragmentInboxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_inbox);
    }
}
