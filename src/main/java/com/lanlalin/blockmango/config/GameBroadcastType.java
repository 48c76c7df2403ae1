package com.lanlalin.blockmango.config;

/**
 * Action strings for broadcasts exchanged with the game side. Sender and receiver match on the
 * exact text, so a value can only change if both ends change together. A name ending in _BACK is
 * the reply to the request with the same stem; ERROR_BACK is the failure reply.
 */
public interface GameBroadcastType {
    //好友
    String BROADCAST_REQUEST_ADD_FRIEND = "com.lanlalin.game.request.add.friend";
    String BROADCAST_REQUEST_ADD_FRIEND_BACK = "com.lanlalin.game.request.add.friend.back";
    String BROADCAST_REQUEST_ADD_FRIEND_ERROR_BACK = "com.lanlalin.game.request.add.friend.error.back";
    String BROADCAST_AGREE_ADD_FRIEND = "com.lanlalin.game.agree.add.friend";
    String BROADCAST_AGREE_ADD_FRIEND_BACK = "com.lanlalin.game.agree.add.friend.back";
    String BROADCAST_AGREE_ADD_FRIEND_ERROR_BACK = "com.lanlalin.game.agree.add.friend.error.back";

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
}
