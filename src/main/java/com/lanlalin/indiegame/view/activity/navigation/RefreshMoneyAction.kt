/*
 * Turns a purchase-success broadcast into a no-payload money refresh message on the Messenger bus.
 */
package com.lanlalin.indiegame.view.activity.navigation

import com.lanlalin.common.messenger.Messenger
import com.lanlalin.messager.callback.Action0

/**
 * 刷新货币
 */
class RefreshMoneyAction : Action0 {
    override fun onCall() {
        Messenger.getDefault().sendNoMsg("token.refresh.money")
    }
}
