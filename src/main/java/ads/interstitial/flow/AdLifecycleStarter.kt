package ads.interstitial.flow

import android.app.Activity
import androidx.lifecycle.Z_2

internal class AdLifecycleStarter(
    private val viewModel: ActivityAdHost,
    private val activity: Activity,
) {
    suspend fun run() {
        val lifecycle = viewModel.lifecycleOwner.lifecycle
        // Each run of this block rechecks isShowing and the state before showing.
        Z_2.k(lifecycle) { AdDisplayCoroutine(viewModel, activity).run() }
    }
}
