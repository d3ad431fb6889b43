/*
 * Runs downloadTextUpdateCoroutine each time lifecycleOwner reaches STARTED, passing it the
 * caller's scope, which that function cancels.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LifecycleOwner
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun downloadLaunchCoroutine(scope: CoroutineScope, lifecycleOwner: LifecycleOwner, fragment: DownloadFragment) {
    // Created once per call, so every STARTED repetition increments the same counter.
    val refCount = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        downloadTextUpdateCoroutine(scope, fragment, refCount)
    }
}
