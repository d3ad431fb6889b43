package app.evolution

import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 launches StartActionJob, any other mode RefreshStateJob, both on Main in the scope from
 * fragment.lifecycleScope. Returns Unit at once, without waiting for the job.
 */
class AdResultCallback(
    private val fragment: SlideVideoFragment,
    private val callbackData: EvolutionStateHolder<*>,
    private val callbackMode: Int
) : () -> Any {

    override fun invoke(): Any {
        val stateHolder = callbackData
        val slideFragment = fragment

        if (callbackMode == 0) {
            val dispatcher = Dispatchers.Main
            val lifecycleScope = fragment.lifecycleScope

            lifecycleScope.launch(dispatcher) { StartActionJob(slideFragment, stateHolder) }
        } else {
            val dispatcher = Dispatchers.Main
            val lifecycleScope = fragment.lifecycleScope

            lifecycleScope.launch(dispatcher) { RefreshStateJob(slideFragment, stateHolder) }
        }

        return Unit
    }
}
