package com.lanlalin.indiegame.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.lanlalin.businessevent.GameEvent;
import com.lanlalin.center.adapter.BannerBean;
import com.lanlalin.center.adapter.BannerImageTitleAdapter;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.engine.GameEngine;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.entity.BannerInfo;
import com.lanlalin.indiegame.interfaces.OnViewClickListener;
import com.lanlalin.indiegame.web.HomeRequest;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's dialogs, and the start of a game.
 */
public class DialogImplProvider {
    private static DialogImplProvider instance;

    private Dialog loadingDialog;

    /**
     * The one provider of the app.
     */
    public static synchronized DialogImplProvider newsInstant() {
        if (instance == null) {
            instance = new DialogImplProvider();
        }
        return instance;
    }

    public void startGame(Activity activity, String gameId) {
        startGame(activity, gameId, null);
    }

    /**
     * Hands the game to the engine with the signed-in user; the loaded game detail (when there
     * is one) names the game to start.
     */
    public void startGame(Activity activity, String gameId, Game game) {
        String id = game != null && game.getGameId() != null ? game.getGameId() : gameId;
        GameEvent.INSTANCE.onClickGameIcon(activity, id, "home", "main");
        AccountCenter account = AccountCenter.newInstance();
        GameEngine.startGame(activity, id, account.userId.get(), account.token.get());
    }

    /**
     * The other games, as banners loaded from the server (IUserApi.moreDialogBanner).
     */
    public void showMoreGameDialog(Activity activity) {
        Dialog dialog = show(activity, R.layout.dialog_home_more_game);
        Banner banner = dialog.findViewById(R.id.home_more_game_banner);
        HomeRequest.call(HomeRequest.userApi().moreDialogBanner(), infos -> {
            List<BannerBean> beans = new ArrayList<>();
            for (BannerInfo info : infos) {
                beans.add(new BannerBean(info.getPicUrl(), info.getTitle()));
            }
            banner.setAdapter(new BannerImageTitleAdapter(beans));
            if (activity instanceof LifecycleOwner) {
                banner.addBannerLifecycleObserver((LifecycleOwner) activity);
            }
        });
    }

    public void showLoadingDialog(Activity activity) {
        dismissLoadingDialog();
        loadingDialog = show(activity, R.layout.dialog_home_loading);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showSettingDialog(Activity activity) {
        show(activity, R.layout.dialog_home_setting);
    }

    /**
     * Offers the login platforms; the chosen one is logged in through the app's login proxy.
     */
    public void showLoginDialog(Activity activity) {
        Dialog dialog = show(activity, R.layout.dialog_home_login);
        loginButton(dialog, R.id.home_login_gplus, "token.login.by.gplus");
        loginButton(dialog, R.id.home_login_facebook, "token.login.by.facebook");
        loginButton(dialog, R.id.home_login_twitter, "token.login.by.twitter");
    }

    /**
     * A message with one button; the button runs the listener and closes the dialog.
     */
    public void showTipDialog(Activity activity, CharSequence message, CharSequence button, OnViewClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> listener.onClick())
                .show();
    }

    private void loginButton(Dialog dialog, int id, String token) {
        dialog.findViewById(id).setOnClickListener(v -> {
            Messenger.getDefault().sendNoMsg(token);
            dialog.dismiss();
        });
    }

    /**
     * A dialog with the layout; a view "home_dialog_close" in it closes it.
     */
    private Dialog show(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layoutId);
        View close = dialog.findViewById(R.id.home_dialog_close);
        if (close != null) {
            close.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
        return dialog;
    }
}
