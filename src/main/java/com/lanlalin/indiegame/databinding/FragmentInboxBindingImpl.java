/*
 * Binds an inbox screen's views to an InboxViewModel: it listens to seven observable sources (the
 * view model and six of its ObservableFields) and pushes their values into text, visibility, click
 * commands and two DataRecyclerViews. Each source owns one bit of mDirtyFlags (0x1 to 0x40), and
 * bit 0x80 means everything is stale. Change callbacks and setInboxViewModel only set bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock, recomputes only
 * the values whose mask meets them, and writes only those views. The constructor's invalidateAll
 * makes the first pass write every view.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlalin.indiegame.buildandshoot.R;

public class FragmentInboxBindingImpl extends FragmentInboxBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no binding expression; mapBindings puts them at slots 11 and
        // 12, after the bound views in slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatButton8, 11);
        sViewsWithIds.put(R.id.view1, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root (slot 0) and the inner layout at slot 7 are bound but have no inherited field, so
     * they are kept here; mboundView7's visibility follows isShowReceive.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    /**
     * mapBindings walks root and fills a 13-slot array (bound views 0 to 10 plus the two id-only
     * views), and the private constructor hands it out by index.
     */
    public FragmentInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, which must match registration ids 0 to 6 in
        // updateRegistration and onFieldChange; the casts below depend on each slot holding the
        // view type the layout put there.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[10]
            , (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[3]
            , (android.view.View) bindings[12]
            );
        // Clears the tags the layout set for mapBindings; the root is tagged separately by
        // setRootTag so the binding can be found from the view later.
        this.appCompatButton9.setTag(null);
        this.appCompatTextView14.setTag(null);
        this.appCompatTextView15.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.constraintLayout10.setTag(null);
        this.constraintLayout6.setTag(null);
        this.dataRecyclerView.setTag(null);
        this.dataRecyclerView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every view, because 0x80 is part of every
        // mask there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses assignment, not OR: pending bits are dropped because 0x80 alone already selects
        // every block, including the setMovementMethod call that is gated on 0x80 alone.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, whether it came from a field callback, the view
        // model setter or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 293 is accepted, the same id this class passes to notifyPropertyChanged for the
        // view model. Any other id changes nothing and returns false. A value of the wrong type
        // for 293 fails the cast with a ClassCastException.
        if (293 == variableId) {
            setInboxViewModel((com.lanlalin.indiegame.view.activity.inbox.InboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInboxViewModel(@Nullable com.lanlalin.indiegame.view.activity.inbox.InboxViewModel InboxViewModel) {
        // Moves the slot-4 listener from the previous model to this one, so later whole-object
        // notifications from it reach onChangeInboxViewModel; passing null just unregisters it.
        updateRegistration(4, InboxViewModel);
        this.mInboxViewModel = InboxViewModel;
        synchronized(this) {
            // Bit 0x10 is in every compute mask, so a new model re-reads all fields, re-registers
            // their listeners and rebinds the commands and lists.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these cases must stay in step
        // with the slot numbers and bits used in executeBindings. An unknown slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInboxViewModelTextContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInboxViewModelIsDetail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeInboxViewModelIsShowReceive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeInboxViewModelTextTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInboxViewModel((com.lanlalin.indiegame.view.activity.inbox.InboxViewModel) object, fieldId);
            case 5 :
                return onChangeInboxViewModelIsShowBtn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeInboxViewModelIsShowEnter((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInboxViewModelTextContent(androidx.databinding.ObservableField<java.lang.String> InboxViewModelTextContent, int fieldId) {
        // Each handler reacts only to fieldId 0, which ObservableField.set reports. It marks its
        // slot's bit (0x1 here) and returns true so the base class schedules a rebind. The same
        // pattern follows: isDetail 0x2, isShowReceive 0x4, textTitle 0x8, the view model 0x10,
        // isShowBtn 0x20, isShowEnter 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInboxViewModelIsDetail(androidx.databinding.ObservableField<java.lang.Boolean> InboxViewModelIsDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInboxViewModelIsShowReceive(androidx.databinding.ObservableField<java.lang.Boolean> InboxViewModelIsShowReceive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInboxViewModelTextTitle(androidx.databinding.ObservableField<java.lang.String> InboxViewModelTextTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInboxViewModel(com.lanlalin.indiegame.view.activity.inbox.InboxViewModel InboxViewModel, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks 0x10, the same bit setInboxViewModel
        // sets; notifications for a single property id return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInboxViewModelIsShowBtn(androidx.databinding.ObservableField<java.lang.Boolean> InboxViewModelIsShowBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInboxViewModelIsShowEnter(androidx.databinding.ObservableField<java.lang.Boolean> InboxViewModelIsShowEnter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0, so a null view model, or a null field inside it,
        // becomes empty text, hidden views and null commands rather than an exception.
        java.lang.String inboxViewModelTextContentGet = null;
        com.lanlalin.common.command.ReplyCommand inboxViewModelOnReceiveClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> inboxViewModelIsDetail = null;
        java.lang.Boolean inboxViewModelIsDetailGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsDetailGet = false;
        java.lang.Boolean inboxViewModelIsShowReceiveGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowReceiveGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowReceiveInt0Visible8 = 0;
        androidx.databinding.ObservableField<java.lang.String> inboxViewModelTextContent = null;
        java.lang.String inboxViewModelTextTitleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsDetailGetInt0Visible8 = 0;
        com.lanlalin.indiegame.view.activity.inbox.InboxListLayout inboxViewModelListLayout = null;
        androidx.databinding.ObservableField<java.lang.Boolean> inboxViewModelIsShowReceive = null;
        com.lanlalin.indiegame.view.activity.inbox.InboxHrzListModel inboxViewModelInboxDataHrzListModel = null;
        com.lanlalin.common.command.ReplyCommand inboxViewModelOnEnterGame = null;
        int androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterInt0Visible8 = 0;
        int notAndroidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterInt0Visible8 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowBtnInt0Visible8 = 0;
        java.lang.Boolean inboxViewModelIsShowBtnGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowBtnGet = false;
        // The model is read once into a local, so the whole pass works on a single model even if
        // setInboxViewModel runs at the same time.
        com.lanlalin.indiegame.view.activity.inbox.InboxViewModel inboxViewModel = mInboxViewModel;
        androidx.databinding.ObservableField<java.lang.String> inboxViewModelTextTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> inboxViewModelIsShowEnter = null;
        com.lanlalin.indiegame.view.activity.inbox.InboxListModel inboxViewModelInboxDataListModel = null;
        java.lang.Boolean inboxViewModelIsShowEnterGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterGet = false;
        com.lanlalin.common.command.ReplyCommand inboxViewModelOnDeleteClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> inboxViewModelIsShowBtn = null;
        com.lanlalin.common.command.ReplyCommand inboxViewModelOnBackClick = null;

        // 0xff covers all eight bits this class sets. When none is set nothing is recomputed, and
        // because every apply mask below also lies inside 0xff, no view is written.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x91 = 0x80 (full) | 0x10 (new model) | 0x1 (textContent changed). For example,
            // textTitle.set(...) leaves only 0x8, so this block is skipped and only the 0x98 block
            // runs.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (inboxViewModel != null) {
                        // read inboxViewModel.textContent
                        inboxViewModelTextContent = inboxViewModel.textContent;
                    }
                    // Registering on every pass keeps slot 0 on the current model's field; when
                    // that field or the model is null, null is registered and the old listener is
                    // dropped.
                    updateRegistration(0, inboxViewModelTextContent);


                    if (inboxViewModelTextContent != null) {
                        // read inboxViewModel.textContent.get()
                        inboxViewModelTextContentGet = inboxViewModelTextContent.get();
                    }
            }
            // 0x92 = 0x80 | 0x10 | 0x2, so isDetail is re-read on a full pass, a new model or its
            // own change.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (inboxViewModel != null) {
                        // read inboxViewModel.isDetail
                        inboxViewModelIsDetail = inboxViewModel.isDetail;
                    }
                    updateRegistration(1, inboxViewModelIsDetail);


                    if (inboxViewModelIsDetail != null) {
                        // read inboxViewModel.isDetail.get()
                        inboxViewModelIsDetailGet = inboxViewModelIsDetail.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModel.isDetail.get())
                    androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsDetailGet = androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModelIsDetailGet);
                if((dirtyFlags & 0x92L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsDetailGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // safeUnbox turns a null Boolean into false, so a missing isDetail value hides
                    // constraintLayout6 (GONE).
                    androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsDetailGetInt0Visible8 = androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsDetailGet? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x94 = 0x80 | 0x10 | 0x4; the result drives mboundView7's visibility.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (inboxViewModel != null) {
                        // read inboxViewModel.isShowReceive
                        inboxViewModelIsShowReceive = inboxViewModel.isShowReceive;
                    }
                    updateRegistration(2, inboxViewModelIsShowReceive);


                    if (inboxViewModelIsShowReceive != null) {
                        // read inboxViewModel.isShowReceive.get()
                        inboxViewModelIsShowReceiveGet = inboxViewModelIsShowReceive.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModel.isShowReceive.get())
                    androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowReceiveGet = androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModelIsShowReceiveGet);
                if((dirtyFlags & 0x94L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowReceiveGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowReceiveInt0Visible8 = androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowReceiveGet? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x98 = 0x80 | 0x10 | 0x8; the title text has no unboxing, so a null get() is passed
            // straight to setText.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (inboxViewModel != null) {
                        // read inboxViewModel.textTitle
                        inboxViewModelTextTitle = inboxViewModel.textTitle;
                    }
                    updateRegistration(3, inboxViewModelTextTitle);


                    if (inboxViewModelTextTitle != null) {
                        // read inboxViewModel.textTitle.get()
                        inboxViewModelTextTitleGet = inboxViewModelTextTitle.get();
                    }
            }
            // 0xb0 = 0x80 | 0x20 | 0x10; btn1 is shown only when isShowBtn holds true.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (inboxViewModel != null) {
                        // read inboxViewModel.isShowBtn
                        inboxViewModelIsShowBtn = inboxViewModel.isShowBtn;
                    }
                    updateRegistration(5, inboxViewModelIsShowBtn);


                    if (inboxViewModelIsShowBtn != null) {
                        // read inboxViewModel.isShowBtn.get()
                        inboxViewModelIsShowBtnGet = inboxViewModelIsShowBtn.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModel.isShowBtn.get())
                    androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowBtnGet = androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModelIsShowBtnGet);
                if((dirtyFlags & 0xb0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowBtnGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModel.isShowBtn.get())? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowBtnInt0Visible8 = androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowBtnGet? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xd0 = 0x80 | 0x40 | 0x10. One isShowEnter value produces two opposite visibilities
            // for two views.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (inboxViewModel != null) {
                        // read inboxViewModel.isShowEnter
                        inboxViewModelIsShowEnter = inboxViewModel.isShowEnter;
                    }
                    updateRegistration(6, inboxViewModelIsShowEnter);


                    if (inboxViewModelIsShowEnter != null) {
                        // read inboxViewModel.isShowEnter.get()
                        inboxViewModelIsShowEnterGet = inboxViewModelIsShowEnter.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModel.isShowEnter.get())
                    androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterGet = androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModelIsShowEnterGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModel.isShowEnter.get())? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterInt0Visible8 = androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterGet? android.view.View.VISIBLE : android.view.View.GONE;

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(inboxViewModel.isShowEnter.get())? android.view.View.VISIBLE : android.view.View.GONE
                    notAndroidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterInt0Visible8 = !androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterGet? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Commands, the layout and the list models are plain fields, not observables, so they
            // are re-read only on a full pass (0x80) or a new model (0x10). Assigning new objects
            // to them on the same model is not seen until one of those happens.
            if ((dirtyFlags & 0x90L) != 0) {

                    if (inboxViewModel != null) {
                        // read inboxViewModel.onReceiveClick
                        inboxViewModelOnReceiveClick = inboxViewModel.onReceiveClick;
                    }


                    if (inboxViewModel != null) {
                        // read inboxViewModel.listLayout
                        inboxViewModelListLayout = inboxViewModel.listLayout;
                    }


                    if (inboxViewModel != null) {
                        // read inboxViewModel.inboxDataListModel
                        inboxViewModelInboxDataListModel = inboxViewModel.inboxDataListModel;
                    }


                    if (inboxViewModel != null) {
                        // read inboxViewModel.onEnterGame
                        inboxViewModelOnEnterGame = inboxViewModel.onEnterGame;
                    }


                    if (inboxViewModel != null) {
                        // read inboxViewModel.inboxDataHrzListModel
                        inboxViewModelInboxDataHrzListModel = inboxViewModel.inboxDataHrzListModel;
                    }


                    if (inboxViewModel != null) {
                        // read inboxViewModel.onDeleteClick
                        inboxViewModelOnDeleteClick = inboxViewModel.onDeleteClick;
                    }


                    if (inboxViewModel != null) {
                        // read inboxViewModel.onBackClick
                        inboxViewModelOnBackClick = inboxViewModel.onBackClick;
                    }
            }
        }
        // In the apply phase each view is written only when its own mask meets the taken bits,
        // using the values computed above under that same mask.
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView15, inboxViewModelTextContentGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The argument is constant, so this runs only on a full invalidation (0x80), not when
            // the model is replaced.
            com.lanlalin.common.binding.adapter.TextViewBindingAdapters.setMovementMethod(this.appCompatTextView15, true);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView14, inboxViewModelTextTitleGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // With a null model or a null field, constraintLayout6, mboundView7 and btn1 all end
            // up GONE.
            this.constraintLayout6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsDetailGetInt0Visible8);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowReceiveInt0Visible8);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.btn1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowBtnInt0Visible8);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Worked case: isShowEnter true gives btn2 VISIBLE and dataRecyclerView GONE. False or
            // null gives btn2 GONE and dataRecyclerView VISIBLE, so with no model the horizontal
            // list is the one left showing.
            this.btn2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterInt0Visible8);
            this.dataRecyclerView.setVisibility(notAndroidxDatabindingViewDataBindingSafeUnboxInboxViewModelIsShowEnterInt0Visible8);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Four views get the model's ReplyCommand fields as click commands; a null model
            // passes null commands.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.appCompatButton9, inboxViewModelOnDeleteClick, false, 0);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btn1, inboxViewModelOnReceiveClick, false, 0);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btn2, inboxViewModelOnEnterGame, false, 0);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.constraintLayout10, inboxViewModelOnBackClick, false, 0);
            // The first list gets the model's listLayout and horizontal list model with a
            // horizontal, non-reversed LinearLayoutManager; the remaining arguments are fixed
            // constants.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.dataRecyclerView, inboxViewModelListLayout, inboxViewModelInboxDataHrzListModel, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false), false, null, false, 0, false);
            // The second list gets only inboxDataListModel, with null for both the layout and the
            // layout manager arguments.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.dataRecyclerView2, null, inboxViewModelInboxDataListModel, null, false, null, false, 0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
