/*
 * Binds the new recharge page's views to a NewRechargeViewModel by hand. setViewModel attaches
 * click, text and editor listeners that run the model's ReplyCommands, and a single dirty flag
 * schedules a rebind. Each rebind reads ten observable fields through watch, which registers each
 * one in its own slot. A later change to any of them marks the whole binding dirty and rewrites
 * every bound view. Public fields expose the star-code views, the other-user input and the product
 * list to code outside the binding.
 */
package com.tradplus.ads;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.googlepay.R;
import com.lanlalin.googlepay.view.fragment.newrecharge.NewRechargeViewModel;

/**
 * The binding of the new recharge page (fragment_new_recharge) to NewRechargeViewModel. The view
 * model reaches the star-code and user-ID views itself (the public fields); the shown user, the
 * for-other input, the daily ads offer and the commands are bound here. Any change of a watched
 * field rebinds every view.
 */
public class FragmentNewRechargeBinding extends ViewDataBinding {
    /**
     * Gives each view id its index, 1 to 19, in the array that mapBindings fills; the constructor
     * reads each view back by that index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_recharge_avatar, 1);
        sViewsWithIds.put(R.id.tv_recharge_user_name, 2);
        sViewsWithIds.put(R.id.tv_recharge_user_id, 3);
        sViewsWithIds.put(R.id.tv_recharge_tips, 4);
        sViewsWithIds.put(R.id.ll_recharge_for_other, 5);
        sViewsWithIds.put(R.id.et_recharge_user_id, 6);
        sViewsWithIds.put(R.id.btn_recharge_confirm, 7);
        sViewsWithIds.put(R.id.et_star_code, 8);
        sViewsWithIds.put(R.id.btn_star_code_add, 9);
        sViewsWithIds.put(R.id.iv_star_code_added, 10);
        sViewsWithIds.put(R.id.btn_star_code_delete, 11);
        sViewsWithIds.put(R.id.tv_star_code_help, 12);
        sViewsWithIds.put(R.id.tv_star_code_invalid, 13);
        sViewsWithIds.put(R.id.tv_star_code_tip, 14);
        sViewsWithIds.put(R.id.ll_recharge_ads, 15);
        sViewsWithIds.put(R.id.iv_recharge_ads, 16);
        sViewsWithIds.put(R.id.tv_recharge_ads_desc, 17);
        sViewsWithIds.put(R.id.btn_recharge_watch_ads, 18);
        sViewsWithIds.put(R.id.ll_recharge_products, 19);
    }

    /** The other user's ID input. */
    @NonNull
    public final EditText etRechargeUserId;
    /** The invalid star code tip. */
    @NonNull
    public final TextView tvStarCodeInvalid;
    /** The star code input; its background's level 1 marks an invalid code. */
    @NonNull
    public final EditText etStarCode;
    /** Adds the star code. */
    @NonNull
    public final View btnStarCodeAdd;
    /** Shown once a star code is added. */
    @NonNull
    public final View ivStarCodeAdded;
    /** Deletes the added star code. */
    @NonNull
    public final View btnStarCodeDelete;
    /** The star code tip, or whom the added code supports. */
    @NonNull
    public final TextView tvStarCodeTip;
    /** Opens the star code help. */
    @NonNull
    public final View tvStarCodeHelp;
    /** The products on sale, filled by the page's recharge helper. */
    @NonNull
    public final LinearLayout rechargeProducts;

    private final ImageView avatar;
    private final TextView userName;
    private final TextView userId;
    private final View tips;
    private final View forOther;
    private final View confirm;
    private final View ads;
    private final ImageView adsIcon;
    private final TextView adsDesc;
    private final View watchAds;

    @Nullable
    private NewRechargeViewModel mViewModel;
    /**
     * True after an invalidation or any watched field change, until executeBindings starts.
     */
    private boolean mDirty;

    public FragmentNewRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 20 holds indexes 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private FragmentNewRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 watched fields of the view model, see executeBindings
        super(bindingComponent, root, 10);
        avatar = (ImageView) bindings[1];
        userName = (TextView) bindings[2];
        userId = (TextView) bindings[3];
        tips = (View) bindings[4];
        forOther = (View) bindings[5];
        etRechargeUserId = (EditText) bindings[6];
        confirm = (View) bindings[7];
        etStarCode = (EditText) bindings[8];
        btnStarCodeAdd = (View) bindings[9];
        ivStarCodeAdded = (View) bindings[10];
        btnStarCodeDelete = (View) bindings[11];
        tvStarCodeHelp = (View) bindings[12];
        tvStarCodeInvalid = (TextView) bindings[13];
        tvStarCodeTip = (TextView) bindings[14];
        ads = (View) bindings[15];
        adsIcon = (ImageView) bindings[16];
        adsDesc = (TextView) bindings[17];
        watchAds = (View) bindings[18];
        rechargeProducts = (LinearLayout) bindings[19];
        root.setTag(null);
        setRootTag(root);
        // Requests the first rebind pass; with no model yet, executeBindings returns at once.
        invalidateAll();
    }

    /**
     * Wires the views' clicks and inputs to the view model's commands and binds its fields.
     */
    public void setViewModel(@Nullable NewRechargeViewModel viewModel) {
        // A null model keeps the listeners already attached and only requests a rebind, which then
        // binds nothing.
        mViewModel = viewModel;
        if (viewModel != null) {
            onClick(tips, viewModel.tipsCommand);
            onClick(confirm, viewModel.confirmCommand);
            onClick(btnStarCodeAdd, viewModel.addStarCodeCommand);
            onClick(btnStarCodeDelete, viewModel.deleteStarCodeCommand);
            onClick(tvStarCodeHelp, viewModel.helpCommand);
            onClick(watchAds, viewModel.watchAdsCommand);
            onTextChanged(etRechargeUserId, viewModel.userIdInputCommand);
            onTextChanged(etStarCode, viewModel.starCodeCommand);
            // Any editor action submits and is reported as handled, so the keyboard's own handling
            // of that action does not also run.
            etRechargeUserId.setOnEditorActionListener((v, actionId, event) -> {
                viewModel.submitCommand.execute();
                return true;
            });
        }
        invalidateAll();
    }

    @Nullable
    public NewRechargeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The clicked view is ignored; only the command runs, with no argument.
     */
    private static void onClick(View view, ReplyCommand<?> command) {
        view.setOnClickListener(v -> command.execute());
    }

    private static void onTextChanged(EditText view, ReplyCommand<String> command) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, including the setText done in executeBindings, so a
                // value bound from the model is also sent back to userIdInputCommand.
                command.execute(s.toString());
            }
        });
    }

    @Override
    public synchronized void invalidateAll() {
        // One flag stands for all fields, since executeBindings rewrites every bound view on each
        // pass.
        mDirty = true;
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted as long as the object is a NewRechargeViewModel; anything
        // else, null included, is refused.
        if (variable instanceof NewRechargeViewModel) {
            setViewModel((NewRechargeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected synchronized boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot and every property id counts as a change, so an update to one field redraws
        // the whole page.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a change during the pass requests another
            // pass.
            mDirty = false;
        }
        NewRechargeViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        userName.setText(watch(0, viewModel.userName));
        userId.setText(watch(1, viewModel.userIdText));
        String input = watch(2, viewModel.userIdInput);
        // The box is written only when it differs, with null taken as empty. For example, model
        // "123" with box "123" leaves the cursor alone, while model null with box "5" empties the
        // box.
        if (!TextUtils.equals(input == null ? "" : input, etRechargeUserId.getText())) {
            etRechargeUserId.setText(input);
        }
        // A null tab unboxes to 0 and is compared with starCodeTab like any other value.
        boolean otherTab = safeUnbox(watch(3, viewModel.selectedTab)) == viewModel.starCodeTab;
        // Shown only when both conditions hold; a null permission unboxes to false and hides the
        // row.
        forOther.setVisibility(otherTab && safeUnbox(watch(4, viewModel.canRechargeForOther)) ? View.VISIBLE : View.GONE);
        ads.setVisibility(safeUnbox(watch(5, viewModel.dailyAdsVisible)) ? View.VISIBLE : View.GONE);
        adsDesc.setText(watch(6, viewModel.adsDesc));
        String adsIconUrl = watch(7, viewModel.adsIconUrl);
        // A resource id wins over the URL. A non-zero resource shows that drawable and the URL is
        // skipped; 0 with a URL loads the URL through Glide; with neither, the icon keeps what it
        // showed before.
        int adsIconRes = safeUnbox(watch(8, viewModel.adsIconRes));
        if (adsIconRes != 0) {
            adsIcon.setImageResource(adsIconRes);
        } else if (!TextUtils.isEmpty(adsIconUrl)) {
            Glide.with(adsIcon).load(adsIconUrl).into(adsIcon);
        }
        String avatarUrl = watch(9, viewModel.avatarUrl);
        // A null or empty URL leaves the last avatar in place rather than clearing it.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(avatar).load(avatarUrl).into(avatar);
        }
    }

    /**
     * Registers the field in the given slot before reading it; slot numbers 0 to 9 must stay
     * distinct and below the 10 passed to the superclass.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }
}
