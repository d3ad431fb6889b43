/*
 * Passes a copy of the items to the list's factory and scrolls the list to the top when it is not
 * empty. It then cancels the caller's scope so the work runs once per launch.
 */
package app.evolution

import com.milerio.animal.aimix.data.local.entity.Collection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.listSubmitter(
    count: Ref.IntRef,
    listTab: ListTabFragment,
    items: List<Collection>
) {
    try {
        listTab.factory?.setItems(items.toList())
        if (items.isNotEmpty()) {
            listTab.binding?.recyclerView?.let {
                it.smoothScrollToPosition(0)
            }
        }
        cancel()
    } finally {
        if (++count.element >= 1) {
            cancel()
        }
    }
}
