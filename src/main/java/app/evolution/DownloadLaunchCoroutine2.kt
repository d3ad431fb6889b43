/*
 * Re-runs DownloadBackPressCoroutine each time the lifecycle owner reaches STARTED. It passes a
 * single IntRef, created per call, to every pass so that the pass counter is kept across stop and
 * restart.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

public suspend fun DownloadFragment.DownloadLaunchCoroutine2(
  scope: CoroutineScope, lifecycleOwner: LifecycleOwner, fragment: DownloadFragment,
  block: () -> Unit
): Unit {
  val ref = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    DownloadBackPressCoroutine(scope, ref, fragment, block)
  }
}
