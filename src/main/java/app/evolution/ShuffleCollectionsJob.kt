package app.evolution

import app.ui.binding.ListBinding
import com.milerio.animal.aimix.data.local.entity.Collection
import java.util.Collections

/**
 * Responsabilità:
 * 1) Shuffle delle Collections ricevute
 * 2) Split in:
 *    - “queue” (video non presente in knownVideos)
 *    - “skipped” (video già presente in knownVideos)
 * 3) Preparazione di un mini-batch iniziale di al massimo 10 elementi per la Slide
 */
 fun ShuffleCollectionsJob(presenter: CollectionQueueFragment, collections: Iterable<Collection>) {
    // Shuffling a copy leaves the caller's collection in its original order.
    val shuffler = collections.toMutableList()
    Collections.shuffle(shuffler)

    /**
     * Caso A: "video" NON presente in "knownVideos"
     * - la Collection viene inserita in "queue"
     *
     * Caso B: "video" PRESENTE in "knownVideos"
     * - la Collection viene inserita in "skipped"
     */
    for (collection in shuffler) {
        // Split by video: unseen videos are queued, known ones go to skipped, so a slide never
        // starts with an already-known video.
        if (!presenter.viewModel.knownVideos.contains(collection.video)) {
            presenter.viewModel.queue.add(collection)
        } else {
            presenter.viewModel.skipped.add(collection)
        }
    }

    /**
     * Popola il mini-batch iniziale: preleva fino a 10 Collections
     * finché ce ne sono.
     */
    val initialItems = mutableListOf<Collection>()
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
