/*
 * Runs slideVideoOpener each time the owner reaches STARTED, with a shared counter. The opener
 * cancels this scope, so navigation happens only once.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.data.local.entity.Collection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.slideVideoLauncher(
    lifecycle: LifecycleOwner,
    listTab: ListTabFragment,
    items: List<Collection>,
    item: Int
) {
    val scope = this
    val count = Ref.IntRef()
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        scope.slideVideoOpener(count, listTab, items, item)
    }
}
