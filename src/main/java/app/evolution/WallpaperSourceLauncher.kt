/*
 * Repeats WallpaperSourceCollector whenever the owner is STARTED. The fragment, the onDone
 * callback, the caller's scope and one counter created per launch call are shared by every pass.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class WallpaperSourceLauncher(private val owner: LifecycleOwner, private val fragment: WallpaperFragment, private val onDone: () -> Unit) {
    suspend fun launch(scope: CoroutineScope) {
        val counter = Ref.IntRef()
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            WallpaperSourceCollector(fragment, onDone, counter).run(scope)
        }
    }
}
