/*
 * Starts one of four fragment coroutines, chosen by id, on the main dispatcher in the fragment's
 * lifecycle scope; each receives the launching scope, the fragment and the function to pass on.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Конкретные лямбды для запуска корутин запуска
 */
class DownloadLaunchLambda(
    private val fragment: DownloadFragment,
    private val function: () -> Unit,
    private val id: Int,
) : () -> Unit {

    override fun invoke() {
        when (id) {
            2 -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.DownloadFragmentLoader(this, fragment, fragment, function)
            }

            1 -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.DownloadLaunchCoroutine2(this, fragment, fragment, function)
            }

            0 -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.DownloadFragmentStartCoroutine(this, fragment, fragment, function)
            }

            else -> fragment.lifecycleScope.launch(Dispatchers.Main) {
                // Any id other than 0, 1 or 2 lands here, and this coroutine receives the fragment
                // once rather than twice, unlike the other three.
                fragment.DownloadCallbackCoroutine(this, fragment, function)
            }
        }
    }
}
