/*
 * Re-runs downloadSourceHandler each time the lifecycle owner reaches STARTED. One IntRef is made
 * per call and shared by every pass, so its count carries across stop and restart.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

public suspend fun DownloadFragment.DownloadFragmentStartCoroutine(
  scope: CoroutineScope, lifecycleOwner: LifecycleOwner, fragment: DownloadFragment,
  block: () -> Unit
): Unit {
  val ref = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // repeatOnLifecycle suspends until the owner is destroyed, starting this block on each STARTED
    // and cancelling it on STOPPED.
    scope.downloadSourceHandler(ref, fragment, block)
  }
}
