/*
 * Swaps out slide items whose video is in pendingVideos for new collections from nextCollection,
 * then cancels the receiver scope so the pass runs once. Each replaced item goes to skipped, and
 * pendingVideos is emptied afterwards.
 */
package app.evolution

import app.ui.binding.ListBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.SlideUpdateJob(restartCount: Ref.IntRef, fragment: CollectionQueueFragment) {
    try {
        if (fragment.viewModel.pendingVideos.isNotEmpty()) {
            val binding = fragment.binding as ListBinding?
            val currentItems = binding?.slideImage?.getData() ?: emptyList()
            for (index in currentItems.indices) {
                val item = currentItems[index]
                // For example, a slide of A, B, C with B's video pending puts the next collection
                // at index 1 in both the slide's items and its adapter, and moves B to skipped.
                if (fragment.viewModel.pendingVideos.contains(item.video)) {
                    val nextItem = fragment.nextCollection()
                    // When nextCollection returns null, the pending item stays in place, but its
                    // video is still cleared from pendingVideos below.
                    if (nextItem != null) {
                        val currentBinding = fragment.binding as ListBinding?
                        currentBinding?.let { current ->
                            val adapterItems = current.slideImage.items
                            adapterItems[index] = nextItem
                            val adapter = current.slideImage.adapter
                            adapter?.apply {
                                items.removeAt(index)
                                items.add(index, nextItem)
                                notifyItemChanged(index)
                            }
                        }
                        fragment.viewModel.skipped.add(item)
                    }
                }
            }
            fragment.viewModel.pendingVideos.clear()
        }
        cancel()
    } finally {
        val updatedCount = restartCount.element + 1
        restartCount.element = updatedCount
        if (updatedCount >= 1) {
            cancel()
        }
    }
}
