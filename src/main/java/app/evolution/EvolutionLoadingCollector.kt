/*
 * Runs one pass when the evolution screen reaches STARTED. If the evolution did not succeed, it
 * shows the overlay and passes the activity and a fixed event name to j_2.q. It then calls
 * resultEventty and cancels the scope handed in by EvolutionTeardownJob.
 */
package app.evolution

import androidx.fragment.app.FragmentActivity
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import com.facebook.appevents.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

class EvolutionLoadingCollector(private val fragment: EvolutionFragment, private val counter: Ref.IntRef) {
    suspend fun run(scope: CoroutineScope) {
        try {
            if (!fragment.isSuccessfulEvolution) {
                EvolutionFragment.showEvolutionOverlay(fragment)
                // getActivity returns null once the fragment is detached, so the j_2.q call is
                // skipped in that case while the overlay is still shown.
                var activity: FragmentActivity? = fragment.getActivity()
                if (activity != null) {
                    j_2.q(activity, "evolution_loading_notification")
                }
            }
            EvolutionFragment.resultEventty(fragment)
            scope.cancel()
        } finally {
            // Cancels the launching scope so the block runs only once
            if (++counter.element >= 1) {
                scope.cancel()
            }
        }
    }
}
