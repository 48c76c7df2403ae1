package com.lanlalin.center.utils

import com.lanlalin.center.entity.PublishedGame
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
            // Only PublishedGame carries statuses; null or any other Game gives false.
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
