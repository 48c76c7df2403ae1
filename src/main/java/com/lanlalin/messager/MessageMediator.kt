/*
 * Keeps a list of receivers, each tied to an owner class and a key. A send posts one main-thread
 * task for each receiver whose key matches. Each receiver holds either a data-less action or a
 * data action, and both kinds run from the same post. A send with no message of its own gets a
 * fresh Message.
 */
package com.lanlalin.messager

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lanlalin.messager.callback.Action0
import com.lanlalin.messager.callback.Action1
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Carries messages by key between the app's modules (the game side and the app side). Receivers are
 * registered under their owner class and removed together; they run on the main thread.
 */
object MessageMediator {
    private class Receiver(val owner: Class<*>, val key: String, val action0: Action0?, val action1: Action1?)

    /**
     * Copy-on-write lets a send loop over the list while other threads add or remove receivers.
     */
    private val receivers = CopyOnWriteArrayList<Receiver>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getDefault(): MessageMediator = this

    fun registerMsg0(owner: Class<*>, key: String, action: Action0) {
        receivers.add(Receiver(owner, key, action, null))
    }

    fun registerMsg1(owner: Class<*>, key: String, action: Action1) {
        receivers.add(Receiver(owner, key, null, action))
    }

    fun register(owner: Class<*>, key: String, action: Action0) = registerMsg0(owner, key, action)

    fun register(owner: Class<*>, key: String, action: Action1) = registerMsg1(owner, key, action)

    fun unRegisterMsg(owner: Class<*>) {
        // Removes every receiver of that owner, whatever its key.
        receivers.removeAll { it.owner == owner }
    }

    fun unregister(owner: Class<*>) = unRegisterMsg(owner)

    fun sendMsg0(key: String) = sendMsg1(key, Message.obtain())

    fun sendMsg1(key: String, message: Message) {
        for (receiver in receivers) {
            if (receiver.key != key) continue
            mainHandler.post {
                receiver.action0?.onCall()
                receiver.action1?.onCall(message)
            }
        }
    }
}
