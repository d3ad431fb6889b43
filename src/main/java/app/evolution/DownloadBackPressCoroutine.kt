/*
 * Runs one pass of the download screen's back-press handling. It reads where the screen was opened
 * from and preloads an interstitial only for "from_main", then runs the caller's block and cancels
 * the scope. The finally step counts the pass in the shared IntRef and cancels again even if the
 * body throws.
 */
package app.evolution

import kotlin.jvm.internal.Ref
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

public suspend fun DownloadFragment.DownloadBackPressCoroutine(
  scope: CoroutineScope, ref: Ref.IntRef, fragment: DownloadFragment,
  block: () -> Unit
): Unit {
  try {
      val `data` = fragment.args.from
      if (`data` == "from_main")
      fragment.preloadInterstitial()
      else if (`data`
      == "from_notification");
      block()
      scope.cancel()
  } finally {
    ref.element = ++ref.element
    if (ref.element >= 1)
    scope.cancel()
  }
}
