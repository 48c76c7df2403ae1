/*
 * Key strings for MMKV storage of cached game, dress, event and tribe data.
 */
package com.lanlalin.indiegame.entity;

public interface MMKVConstant {
    //----------game detail page -----
    String GAME_RECOMMENDATION                 = "game.recommendation.";
    String GAME_RECOMMENDATION_HOT             = "game.recommendation.hot";
    String GAME_RECOMMENDATION_RECENTLY        = "game.recommendation.recently";
    String GAME_CATEGORY                       = "game.category";
    String GAME_DETAIL                         = "game.detail.";
    //----------user info ---------
    String DECORATION_DRESS_LIST               = "decoration.dress.list.";
    String DECORATION_DRESS_LIST_WITH_VIP      = "decoration.dress.list.with.vip.";
    String DECORATION_IS_USING                 = "decoration.is.using";
    String USER_BANNER_URL                     = "user.banner.url";
    //----------christmas ---------
    String CHRISTMAS_ALL_REWARD_LIST           = "christmas.all.reward.list";
    String CHRISTMAS_ALL_PRODUCT_LIST          = "christmas.all.product.list";
    //----------tribe ---------
    String TRIBE_MEMBER_LIST                   = "tribe.member.list";
    String TRIBE_NO                            = "tribe.no";
}
