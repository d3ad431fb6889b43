package app.ui.adapter

import app.bridge2.DelegateHolder
import app.clicks.CollectionAdapter
import app.evolution.CollectionFragment
import app.ui.binding.AdapterItemCollectionBinding
import com.milerio.animal.aimix.data.local.entity.Collection
import kotlinx.coroutines.delay

suspend fun scrollToItemJob(adapter: CollectionAdapter, collection: Collection) {
    // Waits 600 ms before locating the item
    delay(600L)
    val (found, index) = adapter.findIndexByAvatar(collection)


    if (found) {
        // This returns null when the row is not currently laid out, for example when it is
        // scrolled off screen.
        val viewHolder = adapter.host.findViewHolderForAdapterPosition(index)
        val itemView = viewHolder?.itemView

        if (itemView != null) {
            val binding = AdapterItemCollectionBinding.bind(itemView)

            // When the row is on screen, clicking its target runs the same path as a user tap.
            binding.target.performClick()
        } else {
            adapter.toggleSelection(index)

            // A null parent skips the view-model update, but the row is still toggled and redrawn.
            val host = adapter.parent as DelegateHolder<*>?

            if (host != null) {
                val argument = adapter.items[index] as Collection

                val fragment = host.delegate as CollectionFragment

                fragment.viewModel.handleStyleSelection(fragment.coupleId, argument)

            }
            adapter.notifyItemChanged(index)
        }
    }
}
