/*
 * Defers ResultServerSwitchCoroutine until the fragment reaches STARTED. The scope passed in is
 * unused, because the inner block gets its own scope.
 */
package app.evolution

import androidx.lifecycle.whenStarted
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import kotlinx.coroutines.CoroutineScope

class ResultObserverCoroutine(
    private val fragment: ResultFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        fragment.whenStarted(ResultServerSwitchCoroutine(fragment))
    }
}
