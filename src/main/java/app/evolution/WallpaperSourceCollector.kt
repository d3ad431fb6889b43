/*
 * Acts on where the wallpaper screen was opened from, read from the fragment's args. It then calls
 * onDone and cancels the given scope.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

class WallpaperSourceCollector(private val fragment: WallpaperFragment, private val onDone: () -> Unit, private val counter: Ref.IntRef) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val from = fragment.args.value.from
            // Only "from_main" triggers handleFromMain. Any other value, "from_notification"
            // included, goes straight on to onDone.
            if (from == "from_main") {
                WallpaperFragment.handleFromMain(fragment)
            } else if (from == "from_notification") {
            }
            onDone()
            scope.cancel()
        } finally {
            // Cancels the launching scope so the block runs only once
            if (++counter.element >= 1) {
                scope.cancel()
            }
        }
    }
}
