package ui.screens

import android.content.Context
import android.widget.FrameLayout

class BackEventLayout(context: Context) : FrameLayout(context) {
    /**
     * Calling getEventBack before setEventBack throws UninitializedPropertyAccessException.
     */
    lateinit var backListener: () -> Unit

    fun setEventBack(callback: () -> Unit) {
        backListener = callback
    }

    fun getEventBack(): () -> Unit {
        return backListener
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
