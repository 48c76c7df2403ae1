/*
 * Binds a main-screen layout to a MainViewModel and to the account values reached through
 * AccountCenter.newInstance(), keeping texts, visibilities, images, animations and click commands
 * in step with observable fields. Each observed ObservableField, and the view model itself, has a
 * local field id from 0 to 22. A change reported through onFieldChange sets that id's bit in
 * mDirtyFlags, and the base binding then schedules a rebind. executeBindings takes and clears
 * those bits, recomputes only the values whose bits are set, re-registers the observables it reads
 * and writes the results to the views. Bit 23 (0x800000) is part of every mask, so invalidateAll,
 * which the constructor calls, makes the next pass refresh every view, including those driven by
 * the static AdConfig flags.
 */
package com.lanlalin.indiegame.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.AdConfig;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.utils.NumberUtils;
import com.lanlalin.indiegame.view.fragment.main.MainViewModel;

/**
 * Keeps its own fields only for the bound views that have no id; the views with ids and the
 * mMainViewModel reference live in FragmentMainBinding, which the private constructor fills.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; mapBindings finds them by id instead of by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 43 and 44 sit past the tagged views (0 to 42), and the superclass receives both
        // views as plain references; neither is written during a pass.
        sViewsWithIds.put(R.id.appCompatImageView2, 43);
        sViewsWithIds.put(R.id.appCompatImageView26, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container that receives the view model's GL surface view through
     * ViewGroupBindingAdapters.addView whenever the view model bit or the full-rebind bit is set.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Shows the vip icon: hidden when the vip level is 0, otherwise showing one of three drawables
     * picked in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView14;
    /**
     * Shows the golds count as text; a null value shows "0".
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView23;
    /**
     * Bound to onDressClick only; its text and visibility are not set by this binding.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView24;
    /**
     * Bound to onFriendClick, and hidden (GONE) when AdConfig.IS_LIANWICH is true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView25;
    /**
     * Hidden together with mboundView25 when AdConfig.IS_LIANWICH is true; it has no other
     * binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * Visible only when the view model's isChangeEnterType equals 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView33;
    /**
     * Shows adsRewardTip, while its visibility follows isShowTurnTable rather than the tip itself.
     */
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * Shows the same adsRewardTip text as mboundView38, but its visibility follows
     * isShowHeroTurnTable.
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Visible only while isShowAds is true; it is set in the same step as the ad icon's animation.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView41;
    /**
     * Visibility follows isShowFollowUs, set together with tvFollowUs.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * mboundView6 to mboundView9 each pair a show flag with a click command: facebook, tiktok,
     * twitter and VK, in that order.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    // requirement flags
    private long mDirtyFlags = -1L;
    /**
     * Flag words shared under the lock on this binding. In mDirtyFlags, bits 0 to 22 stand for the
     * local field ids and bit 23 for a full rebind. executeBindings also ORs higher bits into its
     * local copy to record which side of a condition it took; of those, the vip-level-not-1 bit is
     * the one tested again later. Both words start at -1, but the constructor's invalidateAll
     * replaces them before the first pass.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the root hierarchy and fills a 45-slot array. Slots 0 to 42 are views
     * found through their layout tags, and slots 43 and 44 are views found through sViewsWithIds;
     * the array then goes to the private constructor.
     */
    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 23 as the number of local observable ids (0 to 22, the same range onFieldChange
     * switches on) and the typed views from their slots. It then keeps the unnamed views, clears
     * tags, attaches the binding to the root and schedules a full first pass.
     */
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // The layout tags only served to locate these views during mapBindings, so each tag is
        // cleared once the view is held in a field.
        this.appCompatButton10.setTag(null);
        this.appCompatButton11.setTag(null);
        this.appCompatButton3.setTag(null);
        this.appCompatButton4.setTag(null);
        this.appCompatButton5.setTag(null);
        this.appCompatImageView.setTag(null);
        this.appCompatImageView11.setTag(null);
        this.appCompatImageView12.setTag(null);
        this.appCompatImageView28.setTag(null);
        this.appCompatImageView4.setTag(null);
        this.appCompatImageView5.setTag(null);
        this.appCompatImageView6.setTag(null);
        this.appCompatImageView8.setTag(null);
        this.appCompatImageView9.setTag(null);
        this.appCompatTextView.setTag(null);
        this.appCompatTextView10.setTag(null);
        this.appCompatTextView11.setTag(null);
        this.appCompatTextView12.setTag(null);
        this.appCompatTextView3.setTag(null);
        this.clMore.setTag(null);
        this.heroTycoon.setTag(null);
        this.ivPoint.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.AppCompatTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.AppCompatTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView33 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.otherGame.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.tvFollowUs.setTag(null);
        this.view3.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the view later through
        // the data binding library.
        setRootTag(root);
        // Marks every expression dirty, so the first pass writes all views even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards every read and write of the flag words, so change callbacks and
        // the start of executeBindings cannot interleave.
        synchronized(this) {
                // A single bit is enough, because every mask in executeBindings contains 0x800000;
                // for example 0x800000 & 0x800008 is non-zero, so the diamonds text is recomputed.
                mDirtyFlags = 0x800000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in either word means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is known here, and 294 is the same id that setMainViewModel
        // announces through notifyPropertyChanged. Any other id returns false, so callers can tell
        // that the variable does not belong to this layout.
        if (294 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        // Local id 18 moves the listener from the previous view model to the new one, or removes
        // it when null is passed, before the field is replaced.
        updateRegistration(18, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x40000 is in every view-model mask, so all values derived from the model, every
            // click command and the GL surface are recomputed on the next pass.
            mDirtyFlags |= 0x40000L;
        }
        // Lets observers of this binding itself learn that its variable changed.
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the one given to updateRegistration in executeBindings (for example 3
        // for diamonds and 19 for golds), so both places must stay in step. An id outside 0 to 22
        // returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelIsShowTurnTable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelIsChangeEnterType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMainViewModelIsShowVK((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAccountCenterNewInstanceDiamonds((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeAccountCenterNewInstanceUserId((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 5 :
                return onChangeAccountCenterNewInstanceNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMainViewModelIsShowFollowUs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMainViewModelEnterGameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAccountCenterNewInstanceVip((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeMainViewModelIsHasNewMail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAccountCenterNewInstanceSex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeAccountCenterNewInstancePicUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeAccountCenterNewInstance((com.lanlalin.center.entity.AccountCenter) object, fieldId);
            case 13 :
                return onChangeMainViewModelIsShowTwitter((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeMainViewModelIsShowHeroTurnTable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeMainViewModelIsHideBg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeMainViewModelIsShowAds((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeAccountCenterNewInstanceGDiamonds((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 18 :
                return onChangeMainViewModel((com.lanlalin.indiegame.view.fragment.main.MainViewModel) object, fieldId);
            case 19 :
                return onChangeAccountCenterNewInstanceGolds((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 20 :
                return onChangeMainViewModelIsShowTiktok((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeMainViewModelIsShowFacebook((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeMainViewModelAdsRewardTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a new value with field id 0. Only then does the handler set bit 1
     * shifted by the local id (here bit 0) and return true, which leads the base binding to
     * request a rebind. Any other field id is ignored.
     */
    private boolean onChangeMainViewModelIsShowTurnTable(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsShowTurnTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the three enter-type visibilities through mask 0x840002.
     */
    private boolean onChangeMainViewModelIsChangeEnterType(androidx.databinding.ObservableField<java.lang.Integer> MainViewModelIsChangeEnterType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsShowVK(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsShowVK, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 pairs with mask 0x800008, which recomputes diamondsText and writes textView3.
     */
    private boolean onChangeAccountCenterNewInstanceDiamonds(androidx.databinding.ObservableField<java.lang.Long> AccountCenterNewInstanceDiamonds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 pairs with mask 0x800010, which refreshes the user id text through
     * NumberUtils.getIdShort.
     */
    private boolean onChangeAccountCenterNewInstanceUserId(androidx.databinding.ObservableField<java.lang.Long> AccountCenterNewInstanceUserId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountCenterNewInstanceNickName(androidx.databinding.ObservableField<java.lang.String> AccountCenterNewInstanceNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsShowFollowUs(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsShowFollowUs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelEnterGameText(androidx.databinding.ObservableField<java.lang.String> MainViewModelEnterGameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives both the vip icon's visibility and its drawable through mask 0x800100.
     */
    private boolean onChangeAccountCenterNewInstanceVip(androidx.databinding.ObservableField<java.lang.Integer> AccountCenterNewInstanceVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsHasNewMail(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsHasNewMail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 swaps the visibilities of appCompatImageView4 and appCompatImageView12.
     */
    private boolean onChangeAccountCenterNewInstanceSex(androidx.databinding.ObservableField<java.lang.Integer> AccountCenterNewInstanceSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountCenterNewInstancePicUrl(androidx.databinding.ObservableField<java.lang.String> AccountCenterNewInstancePicUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks the AccountCenter object under id 12, bit 0x1000; no mask in executeBindings tests
     * this bit.
     */
    private boolean onChangeAccountCenterNewInstance(com.lanlalin.center.entity.AccountCenter AccountCenterNewInstance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsShowTwitter(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsShowTwitter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsShowHeroTurnTable(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsShowHeroTurnTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsHideBg(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsHideBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsShowAds(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsShowAds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountCenterNewInstanceGDiamonds(androidx.databinding.ObservableField<java.lang.Long> AccountCenterNewInstanceGDiamonds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notification (field id 0) on the view model sets the same bit 18 as
     * setMainViewModel and refreshes everything tied to the model. Notifications carrying a
     * specific property id return false and cause no rebind.
     */
    private boolean onChangeMainViewModel(com.lanlalin.indiegame.view.fragment.main.MainViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 pairs with mask 0x880000, which refreshes the golds text in mboundView23.
     */
    private boolean onChangeAccountCenterNewInstanceGolds(androidx.databinding.ObservableField<java.lang.Long> AccountCenterNewInstanceGolds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsShowTiktok(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsShowTiktok, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsShowFacebook(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelIsShowFacebook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 is bit 22, the highest local id, and pairs with mask 0xc40000 for the tip
     * texts.
     */
    private boolean onChangeMainViewModelAdsRewardTip(androidx.databinding.ObservableField<java.lang.String> MainViewModelAdsRewardTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // then sets fresh bits and schedules another pass, so it is not wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The view model is read once, so every value in this pass comes from the same model, even
        // if setMainViewModel runs concurrently.
        MainViewModel mainViewModel = mMainViewModel;

        // read AccountCenter.newInstance().diamonds
        String diamondsText = null;
        // The account fields are looked up through AccountCenter.newInstance() on every pass, and
        // updateRegistration(3, …) moves the listener to whatever field is current. A null field
        // or value unboxes to 0, so the text becomes "0".
        if ((dirtyFlags & 0x800008L) != 0) {
            ObservableField<Long> diamonds = AccountCenter.newInstance().diamonds;
            updateRegistration(3, diamonds);
            diamondsText = String.valueOf(safeUnbox(diamonds != null ? diamonds.get() : null));
        }

        // read AccountCenter.newInstance().userId
        String userIdText = null;
        // The long id is unboxed first, so a missing id reaches NumberUtils.getIdShort as 0.
        if ((dirtyFlags & 0x800010L) != 0) {
            ObservableField<Long> userId = AccountCenter.newInstance().userId;
            updateRegistration(4, userId);
            userIdText = NumberUtils.getIdShort(safeUnbox(userId != null ? userId.get() : null));
        }

        // read AccountCenter.newInstance().nickName
        String nickNameText = null;
        // A null nickName field leaves the text null, and TextViewBindingAdapter.setText then
        // receives null.
        if ((dirtyFlags & 0x800020L) != 0) {
            ObservableField<String> nickName = AccountCenter.newInstance().nickName;
            updateRegistration(5, nickName);
            if (nickName != null) {
                nickNameText = nickName.get();
            }
        }

        // read AccountCenter.newInstance().vip
        int vipLevel = 0;
        boolean isVipLevelOne = false;
        int vipIconVisibility = 0;
        // Example: vip 2 gives hasVip true (icon VISIBLE) and isVipLevelOne false, so the not-1
        // bit is recorded and the upgraded drawable is chosen later. A null vip unboxes to 0, so
        // the icon is GONE.
        if ((dirtyFlags & 0x800100L) != 0) {
            ObservableField<Integer> vip = AccountCenter.newInstance().vip;
            updateRegistration(8, vip);
            vipLevel = safeUnbox(vip != null ? vip.get() : null);
            boolean hasVip = vipLevel != 0;
            isVipLevelOne = vipLevel == 1;
            if ((dirtyFlags & 0x800100L) != 0) {
                dirtyFlags |= hasVip ? 0x800000000000000L : 0x400000000000000L;
            }
            if ((dirtyFlags & 0x800100L) != 0) {
                dirtyFlags |= isVipLevelOne ? 0x80000000000000L : 0x40000000000000L;
            }
            vipIconVisibility = hasVip ? View.VISIBLE : View.GONE;
        }

        // read AccountCenter.newInstance().sex
        int appCompatImageView12Visibility = 0;
        int appCompatImageView4Visibility = 0;
        // A sex value of 1 shows appCompatImageView4 and hides appCompatImageView12; any other
        // value, including null (unboxed to 0), does the reverse.
        if ((dirtyFlags & 0x800400L) != 0) {
            ObservableField<Integer> sex = AccountCenter.newInstance().sex;
            updateRegistration(10, sex);
            boolean isSexOne = safeUnbox(sex != null ? sex.get() : null) == 1;
            if ((dirtyFlags & 0x800400L) != 0) {
                dirtyFlags |= isSexOne ? 0x2000000L : 0x1000000L;
            }
            appCompatImageView12Visibility = isSexOne ? View.GONE : View.VISIBLE;
            appCompatImageView4Visibility = isSexOne ? View.VISIBLE : View.GONE;
        }

        // read AccountCenter.newInstance().picUrl
        String picUrlText = null;
        // Only the string is captured here; the image load itself happens in the write phase under
        // the same mask.
        if ((dirtyFlags & 0x800800L) != 0) {
            ObservableField<String> picUrl = AccountCenter.newInstance().picUrl;
            updateRegistration(11, picUrl);
            if (picUrl != null) {
                picUrlText = picUrl.get();
            }
        }

        // The AdConfig flags are static, and only bit 23 guards them here and in the write phase.
        // A later change to IS_MOBI_GAMESPACE or IS_LIANWICH therefore shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x800000L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0) {
                if (safeUnbox(AdConfig.IS_MOBI_GAMESPACE)) {
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x200000000000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x100000000000000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= safeUnbox(AdConfig.IS_LIANWICH) ? 0x2000000000000L : 0x1000000000000L;
            }
        }

        // read AccountCenter.newInstance().gDiamonds
        String gDiamondsText = null;
        // Same pattern as diamonds, under local id 17; the text goes to textView4.
        if ((dirtyFlags & 0x820000L) != 0) {
            ObservableField<Long> gDiamonds = AccountCenter.newInstance().gDiamonds;
            updateRegistration(17, gDiamonds);
            gDiamondsText = String.valueOf(safeUnbox(gDiamonds != null ? gDiamonds.get() : null));
        }

        // These locals keep null or 0 when their branch is skipped; in that case the views they
        // feed are not written either, because the write phase tests the same masks.
        ReplyCommand onFriendClick = null;
        ReplyCommand onMoreGameClick = null;
        ReplyCommand onEnterSkyRoyaleClick = null;
        ReplyCommand onMiniGameDetailClick = null;
        ReplyCommand onClickTiktokCommand = null;
        ReplyCommand onInboxClick = null;
        ReplyCommand onAdClick = null;
        ReplyCommand onDressClick = null;
        ReplyCommand onGoTopUpClick = null;
        ReplyCommand onClickFacebookCommand = null;
        ReplyCommand onClickTwitterCommand = null;
        ReplyCommand onEnterBedWar = null;
        ReplyCommand onSettingClick = null;
        ReplyCommand onGetAdsTurntableInfoClick = null;
        EchoesGLSurfaceView glSurfaceView = null;
        ReplyCommand onGoGameIntroduceClick = null;
        ReplyCommand onGoShopClick = null;
        ReplyCommand onClickVKCommand = null;
        int turnTableVisibility = 0;
        int enterType2Visibility = 0;
        int enterType1Visibility = 0;
        int enterType0Visibility = 0;
        int vkVisibility = 0;
        int followUsVisibility = 0;
        String enterGameTextValue = null;
        int newMailVisibility = 0;
        int twitterVisibility = 0;
        int heroTurnTableVisibility = 0;
        int backgroundVisibility = 0;
        int adsAnimRes = 0;
        int adsVisibility = 0;
        int tiktokVisibility = 0;
        int facebookVisibility = 0;
        String adsRewardTipValue = null;
        // The mask is the union of every view-model field bit (0, 1, 2, 6, 7, 9, 13 to 16, and 20
        // to 22), the view model bit 18 and the full-rebind bit 23. With none of them set, the
        // whole view-model section is skipped.
        if ((dirtyFlags & 0xf5e2c7L) != 0) {
            // read MainViewModel.isShowTurnTable
            if ((dirtyFlags & 0x840001L) != 0) {
                ObservableField<Boolean> isShowTurnTable = null;
                if (mainViewModel != null) {
                    isShowTurnTable = mainViewModel.isShowTurnTable;
                }
                updateRegistration(0, isShowTurnTable);
                boolean showTurnTable = safeUnbox(isShowTurnTable != null ? isShowTurnTable.get() : null);
                if ((dirtyFlags & 0x840001L) != 0) {
                    dirtyFlags |= showTurnTable ? 0x20000000000L : 0x10000000000L;
                }
                turnTableVisibility = showTurnTable ? View.VISIBLE : View.GONE;
            }
            // The commands and the GL surface view are re-read only when the model itself changed
            // or on a full rebind. With a null model they stay null, and null is what the click
            // adapters and addView receive.
            if ((dirtyFlags & 0x840000L) != 0 && mainViewModel != null) {
                onFriendClick = mainViewModel.onFriendClick;
                onMoreGameClick = mainViewModel.onMoreGameClick;
                onEnterSkyRoyaleClick = mainViewModel.onEnterSkyRoyaleClick;
                onMiniGameDetailClick = mainViewModel.onMiniGameDetailClick;
                onClickTiktokCommand = mainViewModel.onClickTiktokCommand;
                onInboxClick = mainViewModel.onInboxClick;
                onAdClick = mainViewModel.onAdClick;
                onDressClick = mainViewModel.onDressClick;
                onGoTopUpClick = mainViewModel.onGoTopUpClick;
                onClickFacebookCommand = mainViewModel.onClickFacebookCommand;
                onClickTwitterCommand = mainViewModel.onClickTwitterCommand;
                onEnterBedWar = mainViewModel.onEnterBedWar;
                onSettingClick = mainViewModel.onSettingClick;
                onGetAdsTurntableInfoClick = mainViewModel.onGetAdsTurntableInfoClick;
                glSurfaceView = mainViewModel.mGLSurfaceView;
                onGoGameIntroduceClick = mainViewModel.onGoGameIntroduceClick;
                onGoShopClick = mainViewModel.onGoShopClick;
                onClickVKCommand = mainViewModel.onClickVKCommand;
            }
            // read MainViewModel.isChangeEnterType
            if ((dirtyFlags & 0x840002L) != 0) {
                ObservableField<Integer> isChangeEnterType = null;
                if (mainViewModel != null) {
                    isChangeEnterType = mainViewModel.isChangeEnterType;
                }
                updateRegistration(1, isChangeEnterType);
                int enterType = safeUnbox(isChangeEnterType != null ? isChangeEnterType.get() : null);
                boolean isEnterType2 = enterType == 2;
                boolean isEnterType1 = enterType == 1;
                boolean isEnterType0 = enterType == 0;
                if ((dirtyFlags & 0x840002L) != 0) {
                    dirtyFlags |= isEnterType2 ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x840002L) != 0) {
                    dirtyFlags |= isEnterType1 ? 0x20000000000000L : 0x10000000000000L;
                }
                if ((dirtyFlags & 0x840002L) != 0) {
                    dirtyFlags |= isEnterType0 ? 0x2000000000000000L : 0x1000000000000000L;
                }
                enterType2Visibility = isEnterType2 ? View.VISIBLE : View.GONE;
                enterType1Visibility = isEnterType1 ? View.VISIBLE : View.GONE;
                enterType0Visibility = isEnterType0 ? View.VISIBLE : View.GONE;
            }
            // read MainViewModel.isShowVK
            if ((dirtyFlags & 0x840004L) != 0) {
                ObservableField<Boolean> isShowVK = null;
                if (mainViewModel != null) {
                    isShowVK = mainViewModel.isShowVK;
                }
                updateRegistration(2, isShowVK);
                boolean showVK = safeUnbox(isShowVK != null ? isShowVK.get() : null);
                if ((dirtyFlags & 0x840004L) != 0) {
                    dirtyFlags |= showVK ? 0x800000000L : 0x400000000L;
                }
                vkVisibility = showVK ? View.VISIBLE : View.GONE;
            }
            // read MainViewModel.isShowFollowUs
            if ((dirtyFlags & 0x840040L) != 0) {
                ObservableField<Boolean> isShowFollowUs = null;
                if (mainViewModel != null) {
                    isShowFollowUs = mainViewModel.isShowFollowUs;
                }
                updateRegistration(6, isShowFollowUs);
                boolean showFollowUs = safeUnbox(isShowFollowUs != null ? isShowFollowUs.get() : null);
                if ((dirtyFlags & 0x840040L) != 0) {
                    dirtyFlags |= showFollowUs ? 0x8000000000000000L : 0x4000000000000000L;
                }
                followUsVisibility = showFollowUs ? View.VISIBLE : View.GONE;
            }
            // read MainViewModel.enterGameText
            if ((dirtyFlags & 0x840080L) != 0) {
                ObservableField<String> enterGameText = null;
                if (mainViewModel != null) {
                    enterGameText = mainViewModel.enterGameText;
                }
                updateRegistration(7, enterGameText);
                if (enterGameText != null) {
                    enterGameTextValue = enterGameText.get();
                }
            }
            // read MainViewModel.isHasNewMail
            if ((dirtyFlags & 0x840200L) != 0) {
                ObservableField<Boolean> isHasNewMail = null;
                if (mainViewModel != null) {
                    isHasNewMail = mainViewModel.isHasNewMail;
                }
                updateRegistration(9, isHasNewMail);
                boolean hasNewMail = safeUnbox(isHasNewMail != null ? isHasNewMail.get() : null);
                if ((dirtyFlags & 0x840200L) != 0) {
                    dirtyFlags |= hasNewMail ? 0x200000000000L : 0x100000000000L;
                }
                newMailVisibility = hasNewMail ? View.VISIBLE : View.GONE;
            }
            // read MainViewModel.isShowTwitter
            if ((dirtyFlags & 0x842000L) != 0) {
                ObservableField<Boolean> isShowTwitter = null;
                if (mainViewModel != null) {
                    isShowTwitter = mainViewModel.isShowTwitter;
                }
                updateRegistration(13, isShowTwitter);
                boolean showTwitter = safeUnbox(isShowTwitter != null ? isShowTwitter.get() : null);
                if ((dirtyFlags & 0x842000L) != 0) {
                    dirtyFlags |= showTwitter ? 0x80000000000L : 0x40000000000L;
                }
                twitterVisibility = showTwitter ? View.VISIBLE : View.GONE;
            }
            // read MainViewModel.isShowHeroTurnTable
            if ((dirtyFlags & 0x844000L) != 0) {
                ObservableField<Boolean> isShowHeroTurnTable = null;
                if (mainViewModel != null) {
                    isShowHeroTurnTable = mainViewModel.isShowHeroTurnTable;
                }
                updateRegistration(14, isShowHeroTurnTable);
                boolean showHeroTurnTable = safeUnbox(isShowHeroTurnTable != null ? isShowHeroTurnTable.get() : null);
                heroTurnTableVisibility = showHeroTurnTable ? View.VISIBLE : View.GONE;
            }
            // read MainViewModel.isHideBg
            if ((dirtyFlags & 0x848000L) != 0) {
                ObservableField<Boolean> isHideBg = null;
                if (mainViewModel != null) {
                    isHideBg = mainViewModel.isHideBg;
                }
                updateRegistration(15, isHideBg);
                boolean hideBg = safeUnbox(isHideBg != null ? isHideBg.get() : null);
                if ((dirtyFlags & 0x848000L) != 0) {
                    dirtyFlags |= hideBg ? 0x8000000L : 0x4000000L;
                }
                backgroundVisibility = hideBg ? View.GONE : View.VISIBLE;
            }
            // read MainViewModel.isShowAds
            if ((dirtyFlags & 0x850000L) != 0) {
                ObservableField<Boolean> isShowAds = null;
                if (mainViewModel != null) {
                    isShowAds = mainViewModel.isShowAds;
                }
                updateRegistration(16, isShowAds);
                boolean showAds = safeUnbox(isShowAds != null ? isShowAds.get() : null);
                if ((dirtyFlags & 0x850000L) != 0) {
                    if (showAds) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                adsAnimRes = showAds ? com.lanlalin.mtp.R.anim.first_top_up_icon_anim : 0;
                adsVisibility = showAds ? View.VISIBLE : View.GONE;
            }
            // read MainViewModel.isShowTiktok
            if ((dirtyFlags & 0x940000L) != 0) {
                ObservableField<Boolean> isShowTiktok = null;
                if (mainViewModel != null) {
                    isShowTiktok = mainViewModel.isShowTiktok;
                }
                updateRegistration(20, isShowTiktok);
                boolean showTiktok = safeUnbox(isShowTiktok != null ? isShowTiktok.get() : null);
                if ((dirtyFlags & 0x940000L) != 0) {
                    dirtyFlags |= showTiktok ? 0x20000000L : 0x10000000L;
                }
                tiktokVisibility = showTiktok ? View.VISIBLE : View.GONE;
            }
            // read MainViewModel.isShowFacebook
            if ((dirtyFlags & 0xa40000L) != 0) {
                ObservableField<Boolean> isShowFacebook = null;
                if (mainViewModel != null) {
                    isShowFacebook = mainViewModel.isShowFacebook;
                }
                updateRegistration(21, isShowFacebook);
                boolean showFacebook = safeUnbox(isShowFacebook != null ? isShowFacebook.get() : null);
                if ((dirtyFlags & 0xa40000L) != 0) {
                    dirtyFlags |= showFacebook ? 0x800000000000L : 0x400000000000L;
                }
                facebookVisibility = showFacebook ? View.VISIBLE : View.GONE;
            }
            // read MainViewModel.adsRewardTip
            if ((dirtyFlags & 0xc40000L) != 0) {
                ObservableField<String> adsRewardTip = null;
                if (mainViewModel != null) {
                    adsRewardTip = mainViewModel.adsRewardTip;
                }
                updateRegistration(22, adsRewardTip);
                if (adsRewardTip != null) {
                    adsRewardTipValue = adsRewardTip.get();
                }
            }
        }

        // read AccountCenter.newInstance().golds
        String goldsText = null;
        // Registered under id 19; the text goes to mboundView23.
        if ((dirtyFlags & 0x880000L) != 0) {
            ObservableField<Long> golds = AccountCenter.newInstance().golds;
            updateRegistration(19, golds);
            goldsText = String.valueOf(safeUnbox(golds != null ? golds.get() : null));
        }

        // vip level other than 1: level 2 shows the upgraded icon, the rest the mvp icon
        Drawable vipDrawable = null;
        // This runs only when vip was recomputed in this pass and was not 1, so vipLevel holds
        // that pass's value. Example: vip 0 picks ic_vip_mvp, but the icon itself is GONE.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            boolean isVipLevelTwo = vipLevel == 2;
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                dirtyFlags |= isVipLevelTwo ? 0x2000000000L : 0x1000000000L;
            }
            // The drawable is resolved through the root view's context, so it uses that context's
            // resources and theme.
            Context context = getRoot().getContext();
            vipDrawable = ContextCompat.getDrawable(context, isVipLevelTwo ? R.mipmap.ic_vip_vip_up : R.mipmap.ic_vip_mvp);
        }
        // Level 1 overrides the choice above with ic_vip_vip. When vip was not recomputed, the
        // drawable is null, but setImageDrawable is skipped under the same mask, so the icon keeps
        // its current image.
        if ((dirtyFlags & 0x800100L) != 0) {
            if (isVipLevelOne) {
                vipDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_vip_vip);
            }
        }
        else {
            vipDrawable = null;
        }

        // batch finished
        if ((dirtyFlags & 0x840000L) != 0) {
            // appCompatButton10, appCompatButton3 and appCompatButton4 share
            // onMiniGameDetailClick; which of them shows depends on the enter type.
            ViewBindingAdapters.clickCommand(this.appCompatButton10, onMiniGameDetailClick, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatButton11, onEnterSkyRoyaleClick, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatButton3, onMiniGameDetailClick, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatButton4, onMiniGameDetailClick, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatButton5, onEnterBedWar, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatImageView11, onGoGameIntroduceClick, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatImageView28, onAdClick, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatImageView5, onGoShopClick, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatImageView6, onSettingClick, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatImageView8, onInboxClick, false, 0);
            ViewBindingAdapters.clickCommand(this.appCompatImageView9, onGoTopUpClick, false, 0);
            ViewBindingAdapters.clickCommand(this.clMore, onMoreGameClick, false, 0);
            // heroTycoon and otherGame run the same command, though their visibilities follow
            // different flags.
            ViewBindingAdapters.clickCommand(this.heroTycoon, onGetAdsTurntableInfoClick, false, 0);
            // Re-adds the model's GL surface view to mboundView1 whenever the view model or
            // full-rebind bit is set.
            ViewGroupBindingAdapters.addView(this.mboundView1, glSurfaceView);
            ViewBindingAdapters.clickCommand(this.mboundView24, onDressClick, false, 0);
            ViewBindingAdapters.clickCommand(this.mboundView25, onFriendClick, false, 0);
            ViewBindingAdapters.clickCommand(this.mboundView6, onClickFacebookCommand, false, 0);
            ViewBindingAdapters.clickCommand(this.mboundView7, onClickTiktokCommand, false, 0);
            ViewBindingAdapters.clickCommand(this.mboundView8, onClickTwitterCommand, false, 0);
            ViewBindingAdapters.clickCommand(this.mboundView9, onClickVKCommand, false, 0);
            ViewBindingAdapters.clickCommand(this.otherGame, onGetAdsTurntableInfoClick, false, 0);
        }
        // Type 0 shows appCompatButton3 and appCompatTextView10, type 1 shows mboundView33, and
        // type 2 shows appCompatButton4, appCompatButton5, appCompatTextView11 and
        // appCompatTextView12.
        if ((dirtyFlags & 0x840002L) != 0) {
            this.appCompatButton3.setVisibility(enterType0Visibility);
            this.appCompatButton4.setVisibility(enterType2Visibility);
            this.appCompatButton5.setVisibility(enterType2Visibility);
            this.appCompatTextView10.setVisibility(enterType0Visibility);
            this.appCompatTextView11.setVisibility(enterType2Visibility);
            this.appCompatTextView12.setVisibility(enterType2Visibility);
            this.mboundView33.setVisibility(enterType1Visibility);
        }
        if ((dirtyFlags & 0x800800L) != 0) {
            // Passes the pic URL with ic_head_default for both resource arguments and the
            // remaining arguments fixed.
            ImageViewBindingAdapters.loadImage(this.appCompatImageView, 0, picUrlText, com.lanlalin.mtp.R.mipmap.ic_head_default,
                    com.lanlalin.mtp.R.mipmap.ic_head_default, false, false, false, false, 0.0F, null);
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            // IS_LIANWICH works in opposite directions: true shows appCompatImageView11 but hides
            // mboundView25 and mboundView26.
            this.appCompatImageView11.setVisibility(safeUnbox(AdConfig.IS_LIANWICH) ? View.VISIBLE : View.GONE);
            // With IS_MOBI_GAMESPACE the top-up icon is INVISIBLE and keeps its layout space, while
            // clMore is GONE and collapses.
            this.appCompatImageView9.setVisibility(safeUnbox(AdConfig.IS_MOBI_GAMESPACE) ? View.INVISIBLE : View.VISIBLE);
            this.clMore.setVisibility(safeUnbox(AdConfig.IS_MOBI_GAMESPACE) ? View.GONE : View.VISIBLE);
            // Both turntable icons start the XML animation only on a full rebind, whatever their
            // current visibility.
            ImageViewBindingAdapters.isStartAnimByXml(this.heroTycoon, com.lanlalin.mtp.R.anim.first_top_up_icon_anim);
            this.mboundView25.setVisibility(safeUnbox(AdConfig.IS_LIANWICH) ? View.GONE : View.VISIBLE);
            this.mboundView26.setVisibility(safeUnbox(AdConfig.IS_LIANWICH) ? View.GONE : View.VISIBLE);
            ImageViewBindingAdapters.isStartAnimByXml(this.otherGame, com.lanlalin.mtp.R.anim.first_top_up_icon_anim);
        }
        // The two head-area icons always take opposite visibilities, from one sex test.
        if ((dirtyFlags & 0x800400L) != 0) {
            this.appCompatImageView12.setVisibility(appCompatImageView12Visibility);
            this.appCompatImageView4.setVisibility(appCompatImageView4Visibility);
        }
        if ((dirtyFlags & 0x850000L) != 0) {
            // With isShowAds false, 0 is passed as the animation resource.
            ImageViewBindingAdapters.isStartAnimByXml(this.appCompatImageView28, adsAnimRes);
            this.mboundView41.setVisibility(adsVisibility);
        }
        if ((dirtyFlags & 0x800020L) != 0) {
            TextViewBindingAdapter.setText(this.appCompatTextView, nickNameText);
        }
        // appCompatTextView11 shares visibility with appCompatTextView12 but receives no text
        // here.
        if ((dirtyFlags & 0x840080L) != 0) {
            TextViewBindingAdapter.setText(this.appCompatTextView10, enterGameTextValue);
            TextViewBindingAdapter.setText(this.appCompatTextView12, enterGameTextValue);
        }
        if ((dirtyFlags & 0x800010L) != 0) {
            TextViewBindingAdapter.setText(this.appCompatTextView3, userIdText);
        }
        // mboundView40 gets its visibility here and its text from the tip block, so both the
        // hero-turntable and the tip bits affect it.
        if ((dirtyFlags & 0x844000L) != 0) {
            this.heroTycoon.setVisibility(heroTurnTableVisibility);
            this.mboundView40.setVisibility(heroTurnTableVisibility);
        }
        if ((dirtyFlags & 0x840200L) != 0) {
            this.ivPoint.setVisibility(newMailVisibility);
        }
        if ((dirtyFlags & 0x800100L) != 0) {
            // The drawable and the visibility come from the same vip pass, so they are always
            // written together.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, vipDrawable);
            this.mboundView14.setVisibility(vipIconVisibility);
        }
        if ((dirtyFlags & 0x880000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, goldsText);
        }
        // Both tip views get the same text, though each view's visibility follows a different
        // flag.
        if ((dirtyFlags & 0xc40000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView38, adsRewardTipValue);
            TextViewBindingAdapter.setText(this.mboundView40, adsRewardTipValue);
        }
        // otherGame's visibility follows isShowTurnTable, while its animation starts only on a
        // full rebind.
        if ((dirtyFlags & 0x840001L) != 0) {
            this.mboundView38.setVisibility(turnTableVisibility);
            this.otherGame.setVisibility(turnTableVisibility);
        }
        if ((dirtyFlags & 0x840040L) != 0) {
            this.mboundView5.setVisibility(followUsVisibility);
            this.tvFollowUs.setVisibility(followUsVisibility);
        }
        if ((dirtyFlags & 0xa40000L) != 0) {
            this.mboundView6.setVisibility(facebookVisibility);
        }
        if ((dirtyFlags & 0x940000L) != 0) {
            this.mboundView7.setVisibility(tiktokVisibility);
        }
        if ((dirtyFlags & 0x842000L) != 0) {
            this.mboundView8.setVisibility(twitterVisibility);
        }
        if ((dirtyFlags & 0x840004L) != 0) {
            this.mboundView9.setVisibility(vkVisibility);
        }
        // textView3 shows diamonds, and textView4 below shows gDiamonds.
        if ((dirtyFlags & 0x800008L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, diamondsText);
        }
        if ((dirtyFlags & 0x820000L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, gDiamondsText);
        }
        // The background view's visibility is the inverse of isHideBg.
        if ((dirtyFlags & 0x848000L) != 0) {
            this.view3.setVisibility(backgroundVisibility);
        }
    }
}
