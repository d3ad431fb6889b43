/*
 * Selects a given Collection in a CollectionAdapter after a short wait. When the item's row is on
 * screen, it clicks the row's target view so that row's own handler runs. Otherwise it updates the
 * selection and the fragment's view model directly.
 */
package app.ui.adapter

import app.bridge2.DelegateHolder
import app.clicks.CollectionAdapter
import app.evolution.CollectionFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core2.MultiRoleDelegate
import com.milerio.animal.aimix.data.local.entity.Collection
import kotlinx.coroutines.delay

suspend fun scrollToItemJob(adapter: CollectionAdapter, collection: Collection) {
    // Waits 600 ms before locating the item
    delay(600L)
    // delay suspends and can be cancelled, so cancelling the calling coroutine during the wait
    // skips the search.
    val (found, index) = adapter.findIndexByAvatar(collection)


    if (found) {
        val viewHolder = (adapter.host as RecyclerView).findViewHolderForAdapterPosition(index)
        val itemView = viewHolder?.itemView

        if (itemView != null) {
            val binding = MultiRoleDelegate.bindView(itemView)

            (binding.target as View).performClick()
        } else {
            // Off screen: toggle the selection, pass the choice to the view model for the current
            // page, then notifyItemChanged so the row shows it once it is bound.
            adapter.toggleSelection(index)

            val host = adapter.parent as DelegateHolder?

            if (host != null) {
                val argument = (adapter.items as ArrayList<*>)[index] as Collection

                val fragment = host.delegate as CollectionFragment

                fragment.viewModel.handleStyleSelection(fragment.pageArgument.value as Int, argument)

            }
            adapter.notifyItemChanged(index)
        }
    }
}
