/*
 * Defines integer codes for user actions, mostly clicks on home, store, social, game list and
 * avatar controls, plus one popup code.
 */
package com.lanlalin.center.utils

/**
 * With SOURCE retention the annotation is not kept in compiled classes, so nothing can read it at
 * runtime; the codes themselves are plain Int constants in the companion object.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ActionType {
    companion object {
        const val CLICK_SEARCH = 1
        const val CLICK_MAILBOX = 2
        const val CLICK_POP_UPS = 3
        const val CLICK_BANNER = 4
        const val CLICK_ACTIVITY_CENTER = 5
        const val CLICK_STORE = 6
        const val CLICK_FRIENDS = 7
        const val CLICK_INSPECT_BUTTON = 8
        const val CLICK_CHAT_BUTTON = 9
        const val CLICK_INVITE_BUTTON = 10
        const val CLICK_FRINEDS_LIST = 11
        const val CLICK_PLAYING_TAB = 12
        const val CLICK_PLAYING_GAME = 13
        const val CLICK_PLAYING_MORE = 14
        const val CLICK_RECOMMENDED_TAB = 15
        const val CLICK_RECOMMENDED_GAME = 16
        const val CLICK_RECOMMENDED_MORE = 17
        const val CLICK_RECOMMENDED_REFRESH = 18
        const val CLICK_LASTED_TAB = 19
        const val CLICK_LASTED_GAME = 20
        const val CLICK_LASTED_MORE = 21
        const val CLICK_CREATE_TAB = 22
        const val CLICK_CREATE_GAME = 23
        const val CLICK_CREATE_MORE = 24
        const val CLICK_BOTTOM_HOME = 25
        const val CLICK_BOTTOM_GAME = 26
        const val CLICK_BOTTOM_STORE = 27
        const val CLICK_BOTTOM_SOCIAL = 28
        const val CLICK_PERSONAL_HOMEPAGE = 29
        const val POPUP_TIPS = 30
        const val CLICK_NU_BUTTON = 31
        const val CLICK_NU_CHECKIN_BUTTON = 32
        const val CLICK_NU_CHECKIN_POPUP = 33
        const val CLICK_ACCOUNT_SAFE_CANCEL = 34
        /**
         * The codes skip from 34 to 38, so 35 to 37 are unassigned here; check a new code against
         * this list to avoid reusing a value.
         */
        const val CLICK_OPEN_CHEST = 38
        const val CLICK_ADD_FRIEND_PLUS = 39
        const val CLICK_AVATAR = 40
        const val CLICK_AVATAR_DEFAULT = 41
        const val CLICK_AVATAR_CUSTOMIZE = 42
    }
}
