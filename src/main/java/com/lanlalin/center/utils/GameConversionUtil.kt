/*
 * Holds game conversion helpers: a check that flags published games whose first status is not 5,
 * and an extension that fills a Game from a BetaGameResponse. The extension picks localized detail
 * and image text by turning the app language code into a hyphenated key, falling back to the first
 * entry. It sets the author from the current AccountCenter account.
 */
package com.lanlalin.center.utils

import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.center.entity.PublishedGame
import com.lanlalin.center.entity.response.BetaGameResponse
import com.lanlalin.common.utils.CommonHelper
import com.lanlalin.greendao.entity.AuthorInfo
import com.lanlalin.greendao.entity.Game

class GameConversionUtil {

    companion object {

        /**
         * 检查是否为非线上公测游戏
         * - 是 PublishedGame 实例，且 statuses 不为空且首个状态不是 5 → true
         * - 其他情况 → false
         *
         * @param game 待检查的游戏对象
         * @return true 表示非线上公测游戏，false 表示不是
         */
        @JvmStatic
        fun isNonOnlineBetaGame(game: Game?): Boolean {
            // 空值检查
            if (game == null) {
                return false
            }

            // 类型转换检查：如果不是 PublishedGame，返回 false
            val publishedGame = game as? PublishedGame
            if (publishedGame != null) {
                val statuses = publishedGame.statuses

                // statuses 不为空且索引0的状态不等于 5
                if (statuses.size > 0 && statuses[0].status != 5) {
                    return true
                }
            }

            // 其他所有情况返回 false
            return false
        }
    }
}

/**
 * 扩展函数，将 BetaGameResponse 的数据写入 Game
 */
fun Game.convertInternal(response: BetaGameResponse) {
    this.gameId = response.gameId
    // A null or false flag stores 0.
    this.isNewEngine = if (response.isNewEngine == true) 1 else 0
    this.isUgc = if (response.isUgcGame == true) 1 else 0

    val currentLocale = CommonHelper.getLanguage().toJsonLocale()
    // For language zh_CN the key is zh-CN; if that key is absent, the first detail entry in map
    // iteration order is used.
    val gameDetail = response.detail?.let { it[currentLocale] ?: it.values.firstOrNull() }

    gameDetail?.let {
        this.gameTitle = it.name
        this.gameCoverPic = it.iconUrl
        this.gameDetail = it.desc
    }

    val imageText = response.imageTexts?.let { texts ->
        texts.find { it.language == currentLocale } ?: texts.firstOrNull()
    }

    // The banner list is replaced only when image text exists, and null or empty URLs are skipped.
    // Otherwise the previous banners stay.
    imageText?.imageText?.map(BetaGameResponse.BetaGameImageText::imageUrl)
        ?.also { urls ->
            this.bannerPic = ArrayList()
            urls.forEach {
                if (!it.isNullOrEmpty()) {
                    this.bannerPic.add(it)
                }
            }
        }

    this.authorInfo = AuthorInfo().also {
        it.headPic = AccountCenter.newInstance().picUrl.get()
        it.nickName = AccountCenter.newInstance().nickName.get()
        it.isTeam = 1
        // The account's user id must be present; a null value throws here.
        it.userId = AccountCenter.newInstance().userId.get()!!.toLong()
        it.isAddFriend = 0
    }
}

/**
 * 辅助函数：转换语言代码格式
 */
private fun String.toJsonLocale(): String {
    return this.replace("_", "-")
}
