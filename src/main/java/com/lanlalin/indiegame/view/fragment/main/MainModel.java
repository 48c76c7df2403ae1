package com.lanlalin.indiegame.view.fragment.main;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.entity.TurntableInfo;
import com.lanlalin.indiegame.helper.DialogImplProvider;
import com.lanlalin.indiegame.web.HomeRequest;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * The home page's data and dialogs: the game, the user and the money, the ads turntable, the
 * game introduction, more games and the remaining play time. Loaded data goes into the account or
 * into the fields the view model passes in.
 */
public class MainModel {
    static final String GAME_ID = "g1042";
    static final String KEY_TURNTABLE_REMAIN_COUNT = "turntable.remain.count";

    private Activity activity;
    private boolean gameEntered;

    public void initData(Activity activity) {
        this.activity = activity;
        loadUserData(activity);
    }

    /**
     * Marks that the user went into a game; refresh() then reloads what the game may have changed.
     */
    public void onGameEntered(Activity activity) {
        this.activity = activity;
        gameEntered = true;
    }

    /**
     * Back on the home page: after a game, the user's data and money are loaded again.
     */
    public void refresh() {
        if (gameEntered && activity != null) {
            gameEntered = false;
            loadUserData(activity);
            refreshMoney(activity);
        }
    }

    /**
     * The user's profile as the server holds it; what the server leaves out stays as it is.
     */
    public void loadUserData(Activity activity) {
        HomeRequest.call(HomeRequest.userApi().updateUserInfo(HomeRequest.userId(), HomeRequest.token()), user -> {
            AccountCenter account = AccountCenter.newInstance();
            if (user.getNickName() != null) {
                account.nickName.set(user.getNickName());
            }
            if (user.getPicUrl() != null) {
                account.picUrl.set(user.getPicUrl());
            }
            account.sex.set(user.getSex());
            account.vip.set(user.getVip());
            AccountCenter.putAccountInfo();
        });
    }

    public void refreshMoney(Activity activity) {
        HomeRequest.call(HomeRequest.userApi().updateUserInfo(HomeRequest.userId(), HomeRequest.token()), user -> {
            AccountCenter account = AccountCenter.newInstance();
            account.diamonds.set(user.getDiamonds());
            account.golds.set(user.getGolds());
            account.gDiamonds.set(user.getGDiamonds());
            AccountCenter.putAccountInfo();
        });
    }

    /**
     * Puts the game into the field, then hands it to the callback (when there is one).
     */
    public void loadGameDetail(Activity activity, String gameId, ObservableField<Game> gameField, Action1<Game> callback) {
        HomeRequest.call(HomeRequest.api().gameDetail(gameId), game -> {
            gameField.set(game);
            if (callback != null) {
                callback.call(game);
            }
        });
    }

    /**
     * The tip under the turntable: what the server says about today's turntable, or the default
     * invitation to watch an ad.
     */
    public void loadRewardTip(Activity activity, String gameId, ObservableField<String> tip, boolean hero) {
        loadTurntable(activity, gameId, hero, info -> tip.set(TextUtils.isEmpty(info.getTip())
                ? activity.getString(R.string.ads_reward_tip) : info.getTip()));
    }

    public void loadTurntableRewards(Activity activity, String gameId, boolean hero, Action1<List<String>> callback) {
        loadTurntable(activity, gameId, hero, info -> callback.call(info.getRewards()));
    }

    /**
     * Keeps today's remaining spins. The callback gets the server's tip, which is non-empty once
     * the turntable is finished for today; the tip field shows it then.
     */
    public void loadTurntableState(Activity activity, String gameId, ObservableField<String> tip, boolean hero, Action1<String> callback) {
        loadTurntable(activity, gameId, hero, info -> {
            if (!TextUtils.isEmpty(info.getTip())) {
                tip.set(info.getTip());
            }
            callback.call(info.getTip() == null ? "" : info.getTip());
        });
    }

    /**
     * One spin of the turntable: the prize is shown in a dialog whose button puts it under the
     * turntable, the money is reloaded, and the last spin of the day finishes the turntable.
     */
    public void requestTurntableInfo(Activity activity, String gameId, ObservableField<String> tip, boolean hero) {
        HomeRequest.call(HomeRequest.api().spinTurntable(gameId, hero, HomeRequest.userId(), HomeRequest.token()), info -> {
            SharedUtils.putInt(activity, KEY_TURNTABLE_REMAIN_COUNT, info.getRemainCount());
            DialogImplProvider.newsInstant().showTipDialog(activity, info.getTip(), activity.getString(R.string.home_ok),
                    MainModelFieldClickListener.create((context, text, field) -> field.set(text), activity, info.getTip(), tip));
            refreshMoney(activity);
            if (info.getRemainCount() == 0) {
                Messenger.getDefault().sendNoMsg("ads.turntable.success");
            }
        });
    }

    public void showGameIntroduce(Activity activity) {
        DialogImplProvider.newsInstant().showTipDialog(activity, activity.getString(R.string.game_introduce),
                activity.getString(R.string.home_play), MainModelActivityClickListener.create(activity));
    }

    public void showMoreGame(Activity activity) {
        DialogImplProvider.newsInstant().showMoreGameDialog(activity);
    }

    /**
     * Shows the play time left: the text when there is one, else the seconds as h:mm:ss; its button
     * offers an ad for more time.
     */
    public void showRemainGameTime(Activity activity, String remainTime, Long remainSeconds) {
        String time = !TextUtils.isEmpty(remainTime) ? remainTime : String.format(Locale.US, "%d:%02d:%02d",
                remainSeconds / 3600, remainSeconds / 60 % 60, remainSeconds % 60);
        DialogImplProvider.newsInstant().showTipDialog(activity, activity.getString(R.string.remain_game_time, time),
                activity.getString(R.string.home_watch_ad), MainModelContextClickListener.create(activity));
    }

    private void loadTurntable(Activity activity, String gameId, boolean hero, Action1<TurntableInfo> onInfo) {
        HomeRequest.call(HomeRequest.api().turntable(gameId, hero, HomeRequest.userId(), HomeRequest.token()), info -> {
            SharedUtils.putInt(activity, KEY_TURNTABLE_REMAIN_COUNT, info.getRemainCount());
            onInfo.call(info);
        });
    }
}
