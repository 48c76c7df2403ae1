/*
 * Adds two lazily created one-shot Unit events, for finishing and for back presses, to a
 * SingleLiveEvent.
 */
package com.lanlalin.common.event

class UILiveDataEvent<T> : SingleLiveEvent<T>() {
    private var _finishEvent: SingleLiveEvent<Unit>? = null
    private var _onBackPressedEvent: SingleLiveEvent<Unit>? = null

    private fun <T> createLiveData(liveData: SingleLiveEvent<T>?): SingleLiveEvent<T> {
        return liveData ?: SingleLiveEvent()
    }

    /**
     * The first read creates and stores the event, and later reads return that same instance.
     */
    val finishEvent
        get() = createLiveData(_finishEvent).also {
            _finishEvent = it
        }

    val onBackPressedEvent
        get() = createLiveData(_onBackPressedEvent).also {
            _onBackPressedEvent = it
        }
}
