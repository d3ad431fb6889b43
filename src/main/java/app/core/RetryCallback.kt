/*
 * A single-method interface, so a Kotlin lambda can serve as the retry handler.
 */
package app.core

import android.app.Activity

/**
 * Called when the user asks to retry billing after a Play services error, with the activity that
 * showed the error.
 */
fun interface RetryCallback {
    fun onRetry(activity: Activity)
}
