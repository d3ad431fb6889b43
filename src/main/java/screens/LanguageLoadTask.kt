/*
 * Coroutine block that runs IntroPreloadTask with the language activity, so the intro native ads
 * start loading while the language screen is up.
 */
package screens

import com.tellarex.umaxfoa.activities.LanguageActivity
import kotlinx.coroutines.CoroutineScope
import onboarding.IntroPreloadTask

/**
 * Runs while the language screen shows, when an intro follows it: preloads the intro pages' native
 * ads so they are ready when the intro opens.
 */
class LanguageLoadTask(private val activity: LanguageActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IntroPreloadTask(activity).invoke()
    }
}
