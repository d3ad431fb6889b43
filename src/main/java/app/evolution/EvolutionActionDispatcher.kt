/*
 * Maps an integer action id to one piece of work on an EvolutionFragment, so one callable type can
 * serve several callbacks. Ids 1 to 3, and every other id, start a job in the fragment's
 * lifecycleScope on the main dispatcher and return Unit without waiting for it. Id 0 instead
 * returns whatever the dependency lookup yields.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import di.EvolutionDependency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvolutionActionDispatcher(
    private val fragment: EvolutionFragment,
    private val actionId: Int,
) : () -> Any? {
    // Action 0 resolves the injected dependency; the others launch a job on the main dispatcher.
    override fun invoke(): Any? {
        // Every launching branch returns this Unit, so callers never receive the Job.
        val value = Unit
        val f = fragment

        return when (actionId) {
            0 -> b4.l.m(f).c(EvolutionDependency::class, null, null)
            1 -> {
                // Jobs in lifecycleScope are cancelled when the fragment's lifecycle is destroyed.
                f.lifecycleScope.launch(Dispatchers.Main) { SlideVideoInitJob(f, f)(this) }
                value
            }
            2 -> {
                f.lifecycleScope.launch(Dispatchers.Main) { EvolutionResumeJob(f, f)(this) }
                value
            }
            3 -> {
                f.lifecycleScope.launch(Dispatchers.Main) { EvolutionSetupJob(f, f).run(this) }
                value
            }
            else -> {
                // Any id outside 0..3, negatives included, falls through to the teardown job.
                f.lifecycleScope.launch(Dispatchers.Main) { EvolutionTeardownJob(f, f).run(this) }
                value
            }
        }
    }
}
