/*
 * Runs AdDisplayCoroutine each time the host's lifecycle owner reaches STARTED, cancels it when
 * the owner drops below STARTED, and returns only once the lifecycle is destroyed.
 */
package ads.interstitial.flow

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class AdLifecycleStarter(
    private val viewModel: ActivityAdHost,
    private val activity: Activity,
) {
    suspend fun run() {
        val lifecycle = viewModel.lifecycleOwner.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { AdDisplayCoroutine(viewModel, activity).run() }
    }
}
