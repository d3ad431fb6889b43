/*
 * Turns the video list into a flow and collects every item with a BillingFlowCollector built from
 * 3 and the fragment, then calls C_2.i. The finally block increments the failure counter and calls
 * C_2.i again.
 */
package app.evolution

import com.milerio.animal.aimix.models.ModelSlideVideo
import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import billing.BillingFlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import sa.C_2

suspend fun slideVideoCollectJob(
    parentScope: CoroutineScope,
    failureCounter: Ref.IntRef,
    videos: List<ModelSlideVideo>,
    fragment: SlideVideoFragment,
) {
    try {
        // collect suspends until every item is emitted. An empty list finishes at once, and an
        // exception from the collector goes straight to finally.
        videos.asFlow().collect(BillingFlowCollector(3, fragment))
        C_2.i(parentScope)
    } finally {
        val count = ++failureCounter.element
        if (count >= 1) {
            C_2.i(parentScope)
        }
    }
}
