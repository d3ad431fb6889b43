/*
 * Reacts to one changed Collection for a CollectionFragment: kinds 0 and 1 ask the fragment's
 * current adapter to refresh that item, and any other kind launches a main-thread coroutine that
 * scrolls the adapter to it.
 */
package app.evolution

import com.milerio.animal.aimix.data.local.entity.Collection
import app.ui.adapter.scrollToItemJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionDataHandler(private val owner: CollectionFragment, private val kind: Int) :
    Function1<Collection, Unit> {

    override fun invoke(data: Collection) {
        when (kind) {
            0 -> {
                val adapter = owner.adapter
                adapter?.refreshItem(data)
            }

            1 -> {
                val adapter = owner.adapter
                adapter?.refreshItem(data)
            }

            else -> {
                val adapter = owner.adapter
                // As in the other kinds, nothing happens while the fragment has no adapter yet.
                if (adapter != null) {
                    val c = CoroutineScope(Dispatchers.Main)
                    c.launch { scrollToItemJob(adapter, data) }
                }
            }
        }
    }
}
