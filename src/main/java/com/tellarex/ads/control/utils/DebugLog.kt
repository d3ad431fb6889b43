/*
 * Holds one shared LiveData with the ad layer's latest tracked-events text for observers to watch.
 */
package com.tellarex.ads.control.utils

import androidx.lifecycle.MutableLiveData

/**
 * Debug log of the ad layer: the latest tracked-events text, observable.
 */
object DebugLog {

    @JvmField
    val events = EventText()

    /**
     * postValue hands the value to the main thread; if several posts land before it runs,
     * observers get only the last one.
     */
    class EventText : MutableLiveData<String>() {
        /** Publishes the text from any thread. */
        fun l(text: String) = postValue(text)
    }
}
