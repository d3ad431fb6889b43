/*
 * Preloads an interstitial only when the screen was opened from "from_main", then runs the
 * callback and cancels the caller's scope. The counter in finally forces that cancel even if a
 * step throws.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.downloadSourceHandler(count: Ref.IntRef, fragment: DownloadFragment, callback: () -> Unit) {
    try {
        val from = fragment.viewModel.from
        if (from == "from_main") {
            fragment.preloadInterstitial()
        } else if (from == "from_notification") {
            // 来自通知栏时不做处理
        }
        callback()
        cancel()
    } finally {
        // 最后执行
        if (++count.element >= 1) {
            cancel()
        }
    }
}
