/*
 * Backs the new recharge screen. It exposes observable fields and ReplyCommands that the
 * data-bound layout reads and triggers, and it also drives some views directly through the
 * binding. The constructor resets the star-code area, loads the logged-in account into the header,
 * shows any pay result passed in, registers Messenger handlers and loads the daily-ads config, in
 * that order. The user ID shown in the header is mirrored into PendingRechargeTracker, and
 * onResume checks that ID before refreshing the balance. Messenger handlers live until onDestroy
 * unregisters them.
 */
package com.lanlalin.googlepay.view.fragment.newrecharge;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.center.entity.DailyTasksAdsConfig;
import com.lanlalin.center.entity.PayUserInfo;
import com.lanlalin.center.entity.StarCodeUser;
import com.lanlalin.center.entity.VideoStarConfig;
import com.lanlalin.center.router.manager.AdsManager;
import com.lanlalin.center.router.manager.BillingManager;
import com.lanlalin.center.router.moduleApplication.BaseModuleApp;
import com.lanlalin.center.utils.Helper;
import com.lanlalin.center.view.dialog.OneButtonDialog;
import com.lanlalin.center.web.UserApi;
import com.lanlalin.center.web.UserOnError;
import com.lanlalin.center.web.error.PayOnError;
import com.lanlalin.center.web.error.ServerOnError;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.AppToastUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.googlepay.R;
import com.lanlalin.googlepay.view.widget.StarCodeHelpPopupWindow;
import com.tradplus.ads.FragmentNewRechargeBinding;
import com.tradplus.ads.RechargeApi;
import com.tradplus.ads.RechargeForOtherRulesDialog;
import com.tradplus.ads.RechargeHelper;
import com.tradplus.ads.StarCodeAdapter;

public class NewRechargeViewModel extends ViewModel {

    /**
     * These are the two values selectedTab holds, and normalTab is the starting value.
     */
    public final int normalTab = 0;
    public final int starCodeTab = 1;

    public RechargeHelper rechargeHelper = new RechargeHelper();

    /**
     * showPayResult overwrites this with the constructor's boxed argument, which may be null.
     */
    public ObservableField<Boolean> payInProgress = new ObservableField<>(false);

    private Context context;
    private FragmentNewRechargeBinding binding;
    public ReplyCommand tipsCommand = new ReplyCommand(this::onClickTips);
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> avatarFrame = new ObservableField<>();
    public ObservableField<String> nickNameStyle = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> userIdText = new ObservableField<>();
    /**
     * Holds the raw text of the user-ID box. onClickOk parses it as a long and sets it back to
     * null after a successful lookup.
     */
    public ObservableField<String> userIdInput = new ObservableField<>();
    public ReplyCommand<String> userIdInputCommand = ReplyCommand.consumer(this::updateUserIdInput);
    /**
     * onClickTips moves this to starCodeTab, and a successful ID lookup in onClickOk moves it back
     * to normalTab.
     */
    public ObservableField<Integer> selectedTab = new ObservableField<>(normalTab);
    public ObservableField<Boolean> canRechargeSelf = new ObservableField<>(true);
    /**
     * Only resetStarCode changes this, and only on the Garena channel, where the app config
     * decides it. On other channels it stays true.
     */
    public ObservableField<Boolean> canRechargeForOther = new ObservableField<>(true);
    /**
     * dailyAdsVisible, adsIconUrl, adsIconRes and adsDesc are written only by loadDailyTasksAds. A
     * hidden result clears only the visibility flag and leaves the others as they were.
     */
    public ObservableField<Boolean> dailyAdsVisible = new ObservableField<>(false);
    public ObservableField<String> adsIconUrl = new ObservableField<>("");
    public ObservableField<Integer> adsIconRes = new ObservableField<>(0);
    public ObservableField<String> adsDesc = new ObservableField<>("");

    /**
     * Both confirmCommand and submitCommand run the same onClickOk lookup.
     */
    public ReplyCommand confirmCommand = new ReplyCommand(this::onClickOk);
    public ReplyCommand submitCommand = new ReplyCommand(this::onClickOk);
    public ReplyCommand clickHereCommand = new ReplyCommand(this::reportClickHere);
    public ReplyCommand addStarCodeCommand = new ReplyCommand(this::addStarCode);
    public ReplyCommand deleteStarCodeCommand = new ReplyCommand(this::deleteStarCode);
    public ReplyCommand helpCommand = new ReplyCommand(this::showStarCodeHelp);
    public ReplyCommand watchAdsCommand = new ReplyCommand(this::watchAds);
    public ReplyCommand<String> starCodeCommand = ReplyCommand.consumer(this::onStarCodeChanged);
    /**
     * An empty StarCodeUser means no code has been added. The adapter receives this same field
     * object in the constructor.
     */
    public ObservableField<StarCodeUser> starCodeUser;
    public StarCodeAdapter starCodeAdapter;
    /**
     * Holds the last text from starCodeCommand, which addStarCode reads. resetStarCode does not
     * clear it.
     */
    private String starCode;

    /**
     * A single RechargeApi instance is shared by the star-code lookup, ads config, ads reward and
     * Messenger handlers.
     */
    private RechargeApi rechargeApi;

    public NewRechargeViewModel(Context context, FragmentNewRechargeBinding binding, String payResult, String orderId, String payType, Boolean payInProgress) {
        this.context = context;
        this.binding = binding;
        // starCodeUser must exist before the adapter is built and before resetStarCode, which
        // calls set on it.
        starCodeUser = new ObservableField<>(new StarCodeUser());
        this.starCodeAdapter = new StarCodeAdapter(context, starCodeUser);
        this.rechargeApi = new RechargeApi();
        // resetStarCode writes to binding views, so binding has to be assigned above this call.
        resetStarCode();
        // A number, which matches the Long.parseLong in onClickOk.
        binding.etRechargeUserId.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // The tracker is initialised with doNothing, an empty static callback.
        PendingRechargeTracker.getInstance().init(context, null, NewRechargeViewModel::doNothing);
        // The header first shows the logged-in account, which also sets the tracker's user ID to
        // the current user.
        setUserInfo(
                AccountCenter.newInstance().picUrl.get(),
                AccountCenter.newInstance().avatarFrame.get(),
                AccountCenter.newInstance().colorfulNickName.get(),
                AccountCenter.newInstance().nickName.get(),
                AccountCenter.newInstance().userId.get());
        // A null payResult skips the dialog. The balance is still refreshed if the account is
        // logged in.
        showPayResult(payResult, orderId, payType, payInProgress);
        initMessenger();
        loadDailyTasksAds();
    }

    private static void doNothing() {
    }

    private void clearInputFocus() {
        binding.etRechargeUserId.clearFocus();
    }

    private void updateUserIdInput(String id) {
        this.userIdInput.set(id);
    }

    /**
     * Any edit clears the invalid-code state, hiding the hint and returning the field background
     * to level 0; addStarCode sets level 1 for a bad code.
     */
    private void onStarCodeChanged(String text) {
        this.starCode = text;

        binding.tvStarCodeInvalid.setVisibility(View.GONE);
        binding.etStarCode.getBackground().setLevel(0);
    }

    private void reportClickHere() {
        ReportDataAdapter.onEvent(context, "click_plftouip_clickhere");
    }

    private void addStarCode() {
        // Null or empty input stops here with a toast, before any request is made.
        if (TextUtils.isEmpty(starCode)) {
            AppToastUtils.showLongNegativeTipToast(context, R.string.input_et_not_empty);
            return;
        }
        // Typing one's own code is rejected locally without a request. equals is called on the
        // account's value, so that value must be non-null.
        if (AccountCenter.newInstance().starCode.get().equals(this.starCode)) {
            AppToastUtils.showLongNegativeTipToast(context, R.string.recharge_add_self);
            return;
        }

        ReportDataAdapter.onEvent(context, "click_code_Add");
        // The result arrives asynchronously, and every view change happens in the callbacks below.
        rechargeApi.getStarCodeUser(context, starCode, new OnResponseListener<StarCodeUser>() {
            @Override
            public void onSuccess(StarCodeUser user) {
                // A null user leaves all views unchanged.
                if (user == null) {
                    return;
                }
                // This second self-check compares by user ID, which catches a different code that
                // resolves to the current account.
                if (user.getUserId() == AccountCenter.newInstance().userId.get()) {
                    AppToastUtils.showLongNegativeTipToast(NewRechargeViewModel.this.context, R.string.recharge_add_self);
                    return;
                }

                // The user is stored before the disable check, so the owner of a disabled code is
                // still kept in starCodeUser.
                starCodeUser.set(user);
                // Any nonzero disable value shows the invalid hint and sets background level 1,
                // leaving the input open for another try.
                if (user.getDisable() != 0) {
                    binding.tvStarCodeInvalid.setVisibility(View.VISIBLE);
                    binding.tvStarCodeInvalid.setText(R.string.recharge_tv_star_code_invalid_tip);
                    binding.etStarCode.getBackground().setLevel(1);
                    ReportDataAdapter.onEvent(context, "plfshow_invalidcode");
                    return;
                }

                // For a valid code, input mode switches to added mode: the field and add button
                // hide, the added icon and delete button show, and the tip names the owner.
                binding.etStarCode.setVisibility(View.GONE);
                binding.btnStarCodeAdd.setVisibility(View.GONE);

                binding.tvStarCodeInvalid.setVisibility(View.GONE);
                binding.etStarCode.getBackground().setLevel(0);

                binding.ivStarCodeAdded.setVisibility(View.VISIBLE);
                binding.btnStarCodeDelete.setVisibility(View.VISIBLE);
                binding.tvStarCodeTip.setText(context.getString(R.string.googleplay_recharge_tv_star_support, user.getNickName()));

                ReportDataAdapter.onEvent(context, "plfshow_addscc");
            }

            @Override
            public void onError(int code, String message) {
                // A request error shows the same invalid state as a disabled code and adds an
                // error tip for the code.
                binding.tvStarCodeInvalid.setVisibility(View.VISIBLE);
                binding.tvStarCodeInvalid.setText(R.string.recharge_tv_star_code_invalid_tip);
                binding.etStarCode.getBackground().setLevel(1);
                UserOnError.showErrorTip(NewRechargeViewModel.this.context, code);
                ReportDataAdapter.onEvent(context, "plfshow_invalidcode");
            }

            @Override
            public void onServerError(int code) {
                ServerOnError.showOnServerError(NewRechargeViewModel.this.context, code);
            }
        });
    }

    private void deleteStarCode() {
        ReportDataAdapter.onEvent(context, "click_code_delete");
        // resetStarCode restores the views but leaves the starCode text as last typed.
        resetStarCode();
    }

    private void showStarCodeHelp() {
        ReportDataAdapter.onEvent(context, "click_code_Qmark");
        // The rate fetch and the popup run independently. The popup appears at once without
        // waiting, and a null config leaves the stored rate as it was.
        UserApi.getStarCodeConfig(context, new OnResponseListener<VideoStarConfig>() {
            @Override
            public void onSuccess(VideoStarConfig config) {
                if (config != null) {
                    AccountCenter.newInstance().setRate(config.getRate());
                }
            }

            @Override
            public void onError(int code, String message) {
                UserOnError.showErrorTip(NewRechargeViewModel.this.context, code);
            }

            @Override
            public void onServerError(int code) {
                ServerOnError.showOnServerError(NewRechargeViewModel.this.context, code);
            }
        });
        new StarCodeHelpPopupWindow(context).showLocation(binding.tvStarCodeHelp);
    }

    /**
     * Empties starCodeUser and returns to input mode: the tip text is reset and disabled, the
     * field and add button show, and the added icon and delete button hide.
     */
    private void resetStarCode() {
        starCodeUser.set(new StarCodeUser());
        binding.tvStarCodeTip.setText(context.getString(R.string.recharge_tv_star_tip));
        binding.tvStarCodeTip.setEnabled(false);

        binding.etStarCode.setVisibility(View.VISIBLE);
        binding.btnStarCodeAdd.setVisibility(View.VISIBLE);

        binding.ivStarCodeAdded.setVisibility(View.GONE);
        binding.btnStarCodeDelete.setVisibility(View.GONE);

        if (BaseModuleApp.isGarenaChannel()){
            canRechargeForOther.set(AppInfoCenter.newInstance().getAppConfig().isOpenRechargeForOther());
        }
    }

    private void setUserInfo(String picUrl, String avatarFrame, String colorfulNickName, String nickName, long userId) {
        this.avatarUrl.set(picUrl);
        this.avatarFrame.set(avatarFrame);
        this.nickNameStyle.set(colorfulNickName);
        this.userName.set(nickName);
        // The header shows the ID with a prefix, so userId 12345 becomes ID:12345.
        this.userIdText.set("ID:" + userId);
        // Keeps the tracker's ID equal to whoever the header shows, so onResume refreshes only
        // while the logged-in account is shown.
        PendingRechargeTracker.getInstance().setUserId(userId);
    }

    private void initMessenger() {
        // Every handler is keyed by context, the same key onDestroy uses to unregister them all at
        // once.
        Messenger.getDefault().register(context, "clear.focus", this::clearInputFocus);

        // The reward token asks the server for the ad reward, and the refresh token reloads the
        // ads config through loadDailyTasksAds.
        Messenger.getDefault().register(context, "token.top.up.ads.reward", () -> rechargeApi.getTopUpAdsReward(context));
        Messenger.getDefault().register(context, "token.refresh.top.up.ads.config", this::loadDailyTasksAds);
    }

    private void onClickOk() {
        // Empty input does nothing. Text such as "12a", or a number above Long.MAX_VALUE, fails
        // parseLong and also returns silently, while "123" becomes 123L.
        if (TextUtils.isEmpty(userIdInput.get())) return;

        final long user_id;
        try {
            user_id = Long.parseLong(userIdInput.get());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        UserApi.getPayUserInfo(context, user_id, new OnResponseListener<PayUserInfo>() {
            @Override
            public void onSuccess(PayUserInfo payUserInfo) {
                // A null result changes nothing.
                if (payUserInfo != null) {
                    // A user from another region is rejected with a toast, and the header and
                    // input stay as they were.
                    if (!AccountCenter.newInstance().isOtherSameRegion(payUserInfo.getRegion())) {
                        AppToastUtils.showShortNegativeTipToast(context, R.string.login_garena_add_friend_notregion_search);
                        return;
                    }

                    // For a found user, the tab switches back to normal, the header shows that
                    // user and the tracker takes their ID, the input clears, and listeners on
                    // pay.refresh.channel.list are told to reload.
                    selectedTab.set(normalTab);

                    setUserInfo(payUserInfo.getPicUrl(), payUserInfo.getAvatarFrame(), payUserInfo.getColorfulNickName(), payUserInfo.getName(), payUserInfo.getUserId());

                    userIdInput.set(null);
                    Messenger.getDefault().send(RefreshMsg.create(), "pay.refresh.channel.list");
                    // Hiding the keyboard comes last, and any exception from it is only logged.
                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.etRechargeUserId.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                PayOnError.onError(NewRechargeViewModel.this.context, code);
            }

            @Override
            public void onServerError(int code) {
                ServerOnError.showOnServerError(NewRechargeViewModel.this.context, code);
            }
        });
    }

    /**
     * On the normal tab this switches to the star code tab and sets the tracker ID to 0, which
     * stops the onResume refresh. On the other tab it shows RechargeForOtherRulesDialog instead.
     */
    private void onClickTips() {
        if (selectedTab.get() == normalTab) {
            selectedTab.set(starCodeTab);

            PendingRechargeTracker.getInstance().setUserId(0L);
            ReportDataAdapter.onEvent(context, "topup_others");
        } else {
            new RechargeForOtherRulesDialog(context).show();
        }
    }

    private void loadDailyTasksAds() {
        rechargeApi.getTopUpAdsConfig(context, new OnResponseListener<DailyTasksAdsConfig>() {
            @Override
            public void onSuccess(DailyTasksAdsConfig config) {
                // The ads entry shows only when a config exists and its remaining time is above 0,
                // so a remaining time of 0 hides it.
                if (config != null && config.getRemainTime() > 0) {
                    dailyAdsVisible.set(true);
                    // An empty icon URL falls back to the bundled icon resource.
                    if (TextUtils.isEmpty(config.getIcon())) {
                        adsIconRes.set(R.mipmap.app_ic_ads);
                    } else {
                        adsIconUrl.set(config.getIcon());
                    }
                    adsDesc.set(config.getDesc());
                } else {
                    dailyAdsVisible.set(false);
                }
            }

            @Override
            public void onError(int code, String message) {
                UserOnError.showErrorTip(NewRechargeViewModel.this.context, code);
            }

            @Override
            public void onServerError(int code) {
                ServerOnError.showOnServerError(NewRechargeViewModel.this.context, code);
            }
        });
    }

    private void showPayResult(String payResult, String orderId, String payType, Boolean payInProgress) {
        this.payInProgress.set(payInProgress);

        // A null payResult means no dialog and no report events.
        if (payResult != null) {
            new OneButtonDialog(context)
                    .setDetailText(Helper.payResult(context, payResult, false))
                    .show();

            if (orderId != null) {
                // Only "failed" and "completed" send events, though any other value still shows
                // the dialog. The orderId and payType events are independent, so both can fire for
                // one result.
                if (payResult.equals("failed")) {
                    ReportDataAdapter.onEvent(context, "topup_dia_fail_third", orderId);
                } else if (payResult.equals("completed")) {
                    ReportDataAdapter.onEvent(context, "topup_dia_suc_third", orderId);
                }
            }

            if (payType != null) {
                if (payResult.equals("failed")) {
                    ReportDataAdapter.onEvent(context, "topup_dia_fail_third_pm", payType);
                } else if (payResult.equals("completed")) {
                    ReportDataAdapter.onEvent(context, "topup_dia_suc_third_pm", payType);
                }
            }
        }
        // The balance refresh happens whenever the account is logged in, with or without a pay
        // result.
        if (AccountCenter.newInstance().login.get()) {
            BillingManager.updateUserMoney(context);
        }
    }

    public void watchAds(){
        // The show event is reported just before the video plays. If no video is loaded, the user
        // only sees a toast.
        if (AdsManager.isVideoLoaded()){
            AdsManager.onShowAdEvent(context,"recharge_page",AdsManager.getRechargePageAdUnitId());
            AdsManager.showRewardVideo(13);
        }else{
            AppToastUtils.showShortNegativeTipToast(context,R.string.ads_is_loading);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every handler that initMessenger registered under this context.
        Messenger.getDefault().unregister(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes only when the tracker has a pending refresh and its ID matches the logged-in
        // user. A lookup of another user also changes the ID and skips the refresh. The flag
        // clears only after a refresh, so it stays pending until the IDs match.
        if (PendingRechargeTracker.getInstance().isNeedRefresh() && PendingRechargeTracker.getInstance().getUserId() == AccountCenter.newInstance().userId.get()) {
            BillingManager.updateUserMoney(context);
            PendingRechargeTracker.getInstance().setNeedRefresh(false);
        }
    }
}
