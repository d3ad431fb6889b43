/*
 * Both functions wait until the lifecycle owner is started and then run one step. Each shares an
 * IntRef counter with that step so the launching scope is cancelled after the first pass and
 * repeatOnLifecycle does not run it again.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * DownloadLaunchLambda 2: once the owner is started, runs DownloadStopCoroutine (the reward is
 * earned: status 0, then block) and stops the launching scope.
 */
suspend fun DownloadFragment.DownloadFragmentLoader(
    scope: CoroutineScope, lifecycleOwner: LifecycleOwner, fragment: DownloadFragment,
    block: () -> Unit
) {
    // A new counter for each call; DownloadStopCoroutine uses it to stop the scope after its first
    // run.
    val ref = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        DownloadStopCoroutine(scope, ref, fragment, block)
    }
}

/** DownloadLaunchLambda's other ids: once the owner is started, runs block and stops the launching scope. */
suspend fun DownloadFragment.DownloadCallbackCoroutine(
    scope: CoroutineScope, lifecycleOwner: LifecycleOwner, block: () -> Unit
) {
    val ref = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        try {
            block()
            scope.cancel()
        } finally {
            // Runs even when block throws, so the scope still stops; the first pass takes the
            // counter from 0 to 1.
            if (++ref.element >= 1) scope.cancel()
        }
    }
}
