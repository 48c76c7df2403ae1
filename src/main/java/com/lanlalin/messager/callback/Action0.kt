package com.lanlalin.messager.callback

/** A MessageMediator receiver for a message without data. */
interface Action0 {
    fun onCall()
}
