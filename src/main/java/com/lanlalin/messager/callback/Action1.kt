package com.lanlalin.messager.callback

import android.os.Message

/** A MessageMediator receiver for a message that carries data. */
interface Action1 {
    fun onCall(message: Message?)
}
