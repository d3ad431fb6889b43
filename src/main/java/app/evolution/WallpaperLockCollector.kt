/*
 * Applies the wallpaper in one pass. It marks the fragment as applied, calls applyWallpaper with
 * 0, invokes onDone and then cancels the given scope.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

class WallpaperLockCollector(private val fragment: WallpaperFragment, private val onDone: () -> Unit, private val counter: Ref.IntRef) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // isApplied is set before applyWallpaper runs, so it stays true even if that call
            // throws and onDone is never reached.
            fragment.isApplied = true
            WallpaperFragment.applyWallpaper(fragment, 0)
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
