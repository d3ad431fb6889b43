package app.media

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeoutOrNull

class DelayedActivityTask(private val activity: FragmentActivity,
                          private val listener: MediaPlayerStorage
) {

     // Gives player creation at most 4.5 seconds, then cancels the calling scope.
     suspend fun run(scope: CoroutineScope) {
        // A timeout returns null instead of throwing, so the cancel below runs either way.
        withTimeoutOrNull(4500L) {
            PlayerCreationTask(activity, listener, null).invokeSuspend(Unit)
        }
        scope.cancel()
    }

}
