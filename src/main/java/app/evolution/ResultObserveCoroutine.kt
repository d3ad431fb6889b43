/*
 * Each time lifecycleOwner reaches STARTED, makes the result screen's controls visible via
 * resultShowControlsCoroutine, which cancels the given scope after its first run.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LifecycleOwner
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun resultObserveCoroutine(scope: CoroutineScope, lifecycleOwner: LifecycleOwner, fragment: ResultFragment) {
    val refCount = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        resultShowControlsCoroutine(scope, fragment, refCount)
    }
}
