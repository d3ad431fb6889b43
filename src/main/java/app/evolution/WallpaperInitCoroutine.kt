/*
 * Calls WallpaperFragment.onOpenedFromMain only when the from argument equals from_main. Any other
 * value skips that call. It then invokes callback and calls sa.C_2.i with the scope. In finally it
 * increments the shared counter and calls sa.C_2.i again, which also happens if any earlier step
 * throws.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun wallpaperInitCoroutine(
    scope: CoroutineScope,
    counter: Ref.IntRef,
    wallpaperFragment: WallpaperFragment,
    callback: () -> Any?
) {
    try {
        val from = wallpaperFragment.args.value.from
        if (from == "from_main") {
            WallpaperFragment.onOpenedFromMain(wallpaperFragment)
        } else {
            from == "from_notification"
        }
        callback.invoke()
        sa.C_2.i(scope)
    } finally {
        // Stops the launching scope so the block runs only once
        val i = counter.element + 1
        counter.element = i
        // With a counter starting at 0, i is at least 1 here, so the branch runs on every pass.
        if (i >= 1) {
            sa.C_2.i(scope)
        }
    }
}
