package app.ui.callbacks

import com.tellarex.umaxfoa.activities.LanguageActivity
import databinding.LanguageBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs once, on the first language pick: after a short pause the confirm button pulses once, so
 * the user sees where to go on.
 */
class LanguageContinueJob(
    private val activity: LanguageActivity,
    private val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        val button = (activity.binding as LanguageBinding).confirmButton
        button.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150L).withEndAction {
            button.animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
        }.start()
    }
}
