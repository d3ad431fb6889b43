/*
 * Runs downloadRetryCoroutine, which calls fragment.downloadVideo(), each time lifecycleOwner
 * reaches STARTED, with the caller's scope that it then cancels.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LifecycleOwner
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun downloadObserveCoroutine(scope: CoroutineScope, lifecycleOwner: LifecycleOwner, fragment: DownloadFragment) {
    // Created once per call and shared by every repetition.
    val refCount = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        downloadRetryCoroutine(scope, fragment, refCount)
    }
}
