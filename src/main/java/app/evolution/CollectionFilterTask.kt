/*
 * Deduplicates a list of Collection entries by avatar and feeds the result to the fragment through
 * a BillingFlowCollector. It may then replay a pending collection to the view model's load
 * callback.
 */
package app.evolution

import com.milerio.animal.aimix.data.local.entity.Collection
import billing.BillingFlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.CoroutineScope

class CollectionFilterTask(private val fragment: CollectionFragment, private val collections: List<Collection>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reversing the list means the loop below keeps the last entry of the input for each
        // avatar, so [A1, B, A2] becomes [A2, B].
        val books = collections.reversed() as List<Collection>

        val distinctBooks = ArrayList<Collection>()
        val seenAuthors = ArrayList<String?>()

        // keep only the first entry for each avatar
        for (book in books) {
            if (!seenAuthors.contains(book.avatar)) {
                distinctBooks.add(book)
                seenAuthors.add(book.avatar)
            }
        }
        val state = distinctBooks.asFlow()
        val v1 = BillingFlowCollector(2, fragment)
        state.collect(v1)
        if ((fragment.dataKey.value) == "recent_data") {
            fragment.viewModel.onCollectionLoaded =
                CollectionDataHandler(fragment, 2)
        }
        val viewModel = fragment.viewModel
        // The counter grows on every run, so the pending collection is delivered only on the run
        // that brings it to 2, and only if both a callback and a pending value are set.
        if(++viewModel.retryCount == 2){
            viewModel.onCollectionLoaded?.let { callback ->
                viewModel.pendingCollection?.let { id ->
                    callback(id)
                }
            }
        }
    }
}
