/*
 * Shows the wallpaper interstitial when the owner reaches STARTED. The counter is made once here
 * so each restart shares it, and the ad step cancels the scope after running.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun wallpaperLauncher(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    fragment: WallpaperFragment,
    adCallbacks: WallpaperViewFactory
) {
    val idx = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        wallpaperAdCoroutine(scope, idx, fragment, adCallbacks)
    }
}
