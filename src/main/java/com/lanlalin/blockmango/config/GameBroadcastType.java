/*
 * Names of the messages the game and the app send each other, each a dotted string under one
 * shared prefix, with the Chinese comments marking the feature each group belongs to. Fields of an
 * interface are implicitly public static final, so these values are compile-time constants that
 * callers can read statically or inherit by implementing the interface.
 */
package com.lanlalin.blockmango.config;

public interface GameBroadcastType {
    //好友
    String BROADCAST_REQUEST_ADD_FRIEND = "com.lanlalin.game.request.add.friend";
    /**
     * Requests come as a base name plus .back and .error.back variants that begin with the base
     * name, so a receiver must compare whole strings, not prefixes, to tell them apart.
     */
    String BROADCAST_REQUEST_ADD_FRIEND_BACK = "com.lanlalin.game.request.add.friend.back";
    String BROADCAST_REQUEST_ADD_FRIEND_ERROR_BACK = "com.lanlalin.game.request.add.friend.error.back";
    String BROADCAST_AGREE_ADD_FRIEND = "com.lanlalin.game.agree.add.friend";
    String BROADCAST_AGREE_ADD_FRIEND_BACK = "com.lanlalin.game.agree.add.friend.back";
    String BROADCAST_AGREE_ADD_FRIEND_ERROR_BACK = "com.lanlalin.game.agree.add.friend.error.back";

    /**
     * Unlike the friend requests above, the ad-success name has no .back or .error.back sibling.
     */
    String BROADCAST_GAME_SHOW_AD_SUCCESS = "com.lanlalin.game.game.show.ad.success";

    String BROADCAST_CLOSE_APP = "com.lanlalin.game.close.app";

    // 开始游戏 修改账号数据
    String BROADCAST_START_GAME_CHANGE_ACCOUNT = "com.lanlalin.game.start.game.change.account";
    // 游戏进入 检查账号数据是否合法 回掉
    String BROADCAST_ENTER_GAME_CHECK_BACK = "com.lanlalin.game.enter.game.check.back";

    // 游戏进入 检查账号数据是否合法
    String BROADCAST_ENTER_GAME_CHECK = "com.lanlalin.game.enter.game.check";

    // 游戏进入 购买钻石
    String TOP_UP_DIAMONDS_GAME = "com.lanlalin.game.top.up.diamonds.game";

    // 游戏进入 购买谷歌支付
    String TOP_UP_GOOGLE_GAME = "com.lanlalin.game.top.up.google.game";

    // 游戏进入充值界面
    String ENTER_RECHARGE_PAGE_GAME = "com.lanlalin.game.enter.recharge.page.game";

    String BROADCAST_BUY_ACTION_SUCCESS = "com.lanlalin.game.buy.action.success";

    String BROADCAST_CLOSE_TOP_LOADING_DIALOG = "com.lanlalin.game.close.top.loading.dialog";

    String BROADCAST_GAME_PING = "com.lanlalin.game.game.ping";

    // 游戏通知App 账号重置 (the three below are keys of the change-start-page message's data)
    String BROADCAST_RESET_AUTH_TOKEN = "com.lanlalin.game.reset.auth.token";
    String BROADCAST_IS_CHANGE_ACCOUNT = "com.lanlalin.game.is.change.account";
    String BROADCAST_SHOW_LOGIN_DIALOG = "com.lanlalin.game.show.login.dialog";

    // 游戏内广告
    String BROADCAST_SHOW_ADS = "com.lanlalin.game.show.ads";
    String BROADCAST_SHOW_DIAMOND_ADS = "com.lanlalin.game.show.diamond.ads";
    String BROADCAST_VIEW_ENGINE1_ADS = "com.lanlalin.game.view.engine1.ads";
    String BROADCAST_SHOW_ENGINE1_ADS_RESULT = "com.lanlalin.game.show.engine1.ads.result";
    String BROADCAST_REPORT_ADS_PLACEMENT = "com.lanlalin.game.report.ads.placement";
    String BROADCAST_SHOW_IN_GAME_TURNTABLE_SUCCESS = "com.lanlalin.game.show.in.game.turntable.success";
    /**
     * The value of BROADCAST_SHOW_ADS is a prefix of this one, so here too only whole-string
     * comparison separates the two.
     */
    String BROADCAST_SHOW_ADS_TURNTABLE_VISIBLE = "com.lanlalin.game.show.ads.turntable.visible";

    // 游戏打开App页面
    String BROADCAST_SHOW_RED_POINT = "com.lanlalin.game.show.red.point";
    String BROADCAST_SHOW_APP_PAGE = "com.lanlalin.game.show.app.page";
    String BROADCAST_SHOW_FRAGMENT_DRESS = "com.lanlalin.game.show.fragment.dress";
    String BROADCAST_SHOW_INVITE_PLAY_GAME = "com.lanlalin.game.show.invite.play.game";
}
