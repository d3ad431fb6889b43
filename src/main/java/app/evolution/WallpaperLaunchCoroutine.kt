/*
 * Runs WallpaperLockCollector with the fragment, a lambda that invokes adCallbacks, and a counter
 * whenever the owner reaches STARTED. The counter is created once, so restarts share it.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun wallpaperLaunchCoroutine(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    fragment: WallpaperFragment,
    adCallbacks: WallpaperViewFactory
) {
    val idx = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        WallpaperLockCollector(fragment, { adCallbacks() }, idx).run(scope)
    }
}
