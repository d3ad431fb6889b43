/*
 * Each time hostActivity reaches STARTED, finishes fallbackActivity and cancels the scope passed
 * in.
 */
package ads.interstitial.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tellarex.ads.control.helper.interstitial.NativeFullActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class LifecycleAdLauncher(
    private val hostActivity: NativeFullActivity,
    private val fallbackActivity: com.tellarex.ads.control.helper.interstitial.NativeFullActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        // One job and one counter serve every restart, so the count carries across STARTED cycles.
        val finishJob = ActivityFinishJob(
            scope = scope,
            counter = Ref.IntRef(),
            hostActivity = fallbackActivity,
        )
        // The lifecycle of hostActivity drives this block, while the job finishes
        // fallbackActivity.
        hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED) { finishJob.run() }
    }
}
