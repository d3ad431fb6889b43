/*
 * Waits one second, then turns user input back on for the binding's pager; cancelling the
 * coroutine during the delay skips that step.
 */
package app.evolution

import app.ui.binding.ViewPagerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class EnableInputCoroutine(
    private val binding: ViewPagerBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        binding.pager.setUserInputEnabled(true)
    }
}
