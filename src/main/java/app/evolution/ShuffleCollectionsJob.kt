package app.evolution

import app.ui.binding.ListBinding
import com.milerio.animal.aimix.data.local.entity.Collection
import java.util.Collections

/**
 * Responsabilità:
 * 1) Shuffle delle Collections ricevute
 * 2) Split in:
 *    - “favoriteItems” (video non presente in savedVideos)
 *    - “allItems” (video già presente in savedVideos)
 * 3) Preparazione di un mini-batch iniziale di al massimo 10 elementi per la Slide
 */
 fun ShuffleCollectionsJob(presenter: CollectionQueueFragment, collections: Iterable<Collection>) {
    // Shuffling a copy leaves the caller's collection in its original order.
    val shuffler = collections.toMutableList()
    Collections.shuffle(shuffler)

    /**
     * Caso A: "video" NON presente in "savedVideos"
     * - la Collection viene inserita in "favoriteItems"
     *
     * Caso B: "video" PRESENTE in "savedVideos"
     * - la Collection viene inserita in "allItems"
     */
    for (collection in shuffler) {
        // Split by video: unseen videos go to favoriteItems (taken first), known ones to allItems, so
        // a slide never starts with an already-known video.
        if (!presenter.viewModel.savedVideos.contains(collection.video)) {
            presenter.viewModel.favoriteItems.add(collection)
        } else {
            presenter.viewModel.allItems.add(collection)
        }
    }

    /**
     * Popola il mini-batch iniziale: preleva fino a 10 Collections
     * finché ce ne sono.
     */
    val initialItems = arrayListOf<Collection>()
    // Stops early when nextCollection returns null, so fewer than 10 items are possible, even
    // none.
    for (i in 0 until 10) {
        val next = presenter.nextCollection() ?: break
        initialItems.add(next)
    }

    // Inizializza la slide nel main thread per il rendering UI.
    val binding = presenter.binding as ListBinding?
    binding?.slideImage?.setItems(presenter, initialItems)
}
