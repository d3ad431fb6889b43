package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Esegue [SlideUpdateJob] tramite il lifecycle di [lifecycleOwner].
 *
 * Parametri:
 * - lifecycleOwner:
 *        - Fragment che detiene la UI
 * - presenter:
 *        - CollectionQueueFragment che possiede e alimenta la coda Collection
 *
 * Lo scope chiamante viene cancellato dopo il primo passaggio.
 */

suspend fun CoroutineScope.LoadCollectionJob(
    lifecycleOwner: LifecycleOwner,
    presenter: CollectionQueueFragment
) {
    // A counter local to this call, so each refresh runs SlideUpdateJob once and then cancels the
    // calling scope.
    val counter = kotlin.jvm.internal.Ref.IntRef()

    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { this@LoadCollectionJob.SlideUpdateJob(counter, presenter) }
}
