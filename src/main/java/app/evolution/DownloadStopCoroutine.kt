/*
 * Handles an earned reward on the download screen by setting isRewardEarned, passing status 0 to
 * updateStatus, running the caller's block and cancelling the scope. The finally step counts the
 * pass and cancels even when the body throws.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

public suspend fun DownloadFragment.DownloadStopCoroutine(
  scope: CoroutineScope, ref: Ref.IntRef,
  fragment: DownloadFragment, block: () -> Unit
): Unit {
  try {
    fragment.isRewardEarned=true
    fragment.updateStatus(0)
    block()
    scope.cancel()
  } finally {
    ref.element = ++ref.element
    if (ref.element >= 1)
    scope.cancel()
  }
}
