/*
 * A frame layout that handles system back presses only while it is attached to a window. It
 * registers a callback on attach and removes it on detach. The host context must be a
 * ComponentActivity.
 */
package ui.screens

import android.content.Context
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import app.ui.handlers.UiClickHandler
import com.bumptech.glide.d_2

class BackEventLayout(context: Context) : FrameLayout(context) {
    /**
     * Must be set through setEventBack before it is read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backListener: () -> Unit

    fun setEventBack(callback: () -> Unit) {
        backListener = callback
    }

    fun getEventBack(): () -> Unit {
        return backListener
    }

    private var backCallback: OnBackPressedCallback? = null

    // While the layout shows, system back runs its listener (UiClickHandler kind 2).
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast fails unless the layout's context is a ComponentActivity. The result is kept so
        // that detaching can remove it.
        backCallback = d_2.F((context as ComponentActivity).onBackPressedDispatcher, null, UiClickHandler(this, 2), 3)
    }

    override fun onDetachedFromWindow() {
        // Stops back presses from reaching a detached view. Nothing is removed if attach never
        // ran.
        backCallback?.remove()
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
