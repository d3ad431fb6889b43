/*
 * Each time the lifecycle owner reaches STARTED, runs an ActivityFinishJob that finishes the given
 * activity and cancels the scope passed in.
 */
package ads.interstitial.flow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tellarex.ads.control.helper.interstitial.NativeFullActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class LifecycleAdCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val hostActivity: NativeFullActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        // The counter is created once per run, so every STARTED restart shares the same count.
        val counter = Ref.IntRef()
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ActivityFinishJob(scope, counter, hostActivity).run()
        }
    }
}
