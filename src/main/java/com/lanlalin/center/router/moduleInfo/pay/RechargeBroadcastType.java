package com.lanlalin.center.router.moduleInfo.pay;

/**
 * Action strings of the pay broadcasts exchanged with the game side, in the pattern of
 * GameBroadcastType. The launch result carries a "ProductId" and "RechargeParams", an
 * ErrorResponse in JSON whose code tells the stage apart.
 */
public interface RechargeBroadcastType {
    // 游戏发起谷歌支付
    String BROADCAST_GAME_LAUNCH_PAY_BILLING = "com.lanlalin.game.launch.pay.billing";
    // 谷歌支付结果回传游戏
    String BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT = "com.lanlalin.game.launch.pay.billing.result";
    // 游戏发起充值页面支付
    String NAME_INTENT_UTILS = "com.lanlalin.game.name.intent.utils";
    // 游戏请求展示视频广告
    String BROADCAST_SHOW_VIDEO_ADS = "com.lanlalin.game.show.video.ads";
}
