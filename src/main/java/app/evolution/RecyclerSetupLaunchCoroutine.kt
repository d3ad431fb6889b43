/*
 * Re-runs RecyclerSetupCoroutine each time the list tab fragment reaches STARTED. The fragment
 * serves as both lifecycle owner and target, and one counter is shared by every pass.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.ListTabBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

public suspend fun ListTabFragment.RecyclerSetupLaunchCoroutine(
  scope: CoroutineScope, lifecycleOwner: ListTabFragment, fragment: ListTabFragment,
  binding: ListTabBinding
): Unit {
  val ref = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    RecyclerSetupCoroutine(scope, ref, fragment, binding)
  }
}
