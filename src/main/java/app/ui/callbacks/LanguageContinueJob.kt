/*
 * Runs as a coroutine body: it waits 300 ms, then enables the activity's confirm button and
 * restores its full opacity.
 */
package app.ui.callbacks

import com.tellarex.umaxfoa.activities.LanguageActivity
import databinding.LanguageBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs while the confirm button is still disabled (first language pick, or a tap on the language
 * screen's ad): after a short pause the confirm button becomes usable.
 */
class LanguageContinueJob(
    private val activity: LanguageActivity,
    private val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the pause, delay throws and the button stays disabled.
        delay(300L)
        val button = (activity.binding as LanguageBinding).confirmButton
        button.isEnabled = true
        button.alpha = 1.0f
    }
}
