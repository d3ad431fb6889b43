/*
 * Waits three seconds and then starts download observation on the main thread in the fragment's
 * own lifecycle scope. This happens only if the calling coroutine was not cancelled during the
 * wait.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.downloadDelayedLoader(fragment: DownloadFragment) {
    delay(3000L)
    if (isActive) {
        fragment.lifecycleScope.launch(Dispatchers.Main) { downloadObserveCoroutine(this, fragment, fragment) }
    }
}
