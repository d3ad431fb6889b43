/*
 * Stores videoPath on the fragment's argument collection, calls resultEventty with the fragment,
 * then cancels the receiver scope, and the finally step counts the pass even on failure.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.SetVideoJob(
    restartCount: Ref.IntRef,
    evolutionFragment: EvolutionFragment,
    videoPath: String
) {
    try {
        val binding = evolutionFragment.requireBinding()
        evolutionFragment.getEvolutionArgs().collection.pathVideo = videoPath

        EvolutionFragment.resultEventty(evolutionFragment)

        cancel()
    } finally {
        val currentCount = restartCount.element
        val nextCount = currentCount + 1

        restartCount.element = nextCount

        // StartSetVideoJob creates the counter at 0, so nextCount is 1 on the first pass and this
        // check passes.
        if (nextCount >= 1) {
            cancel()
        }
    }
}
