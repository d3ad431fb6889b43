/*
 * Runs wallpaperInitCoroutine each time the owner reaches STARTED. It passes the caller's scope,
 * the fragment, the onDone callback and one counter created per collect call, so the count carries
 * across restarts.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class WallpaperLaunchCollector(private val owner: LifecycleOwner, private val fragment: WallpaperFragment, private val onDone: () -> Unit) {
    suspend fun collect(scope: CoroutineScope) {
        val counter = Ref.IntRef()
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            wallpaperInitCoroutine(scope, counter, fragment, onDone)
        }
    }
}
