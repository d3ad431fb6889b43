/*
 * Finishes the ad activity, calls b on its static cache when one is set, and cancels the scope
 * running it.
 */
package ads.interstitial.flow

import com.tellarex.ads.control.helper.interstitial.NativeFullActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class ActivityFinishJob(
    private val scope: CoroutineScope,
    private val counter: Ref.IntRef,
    private val hostActivity: NativeFullActivity,
) {
    suspend fun run() {
        try {
            hostActivity.finish()
            NativeFullActivity.adCache?.b()
            scope.cancel()
        } finally {
            // This runs even when a step above throws, and because the count is bumped first, a
            // counter starting from zero also cancels here.
            counter.element++
            if (counter.element >= 1) {
                scope.cancel()
            }
        }
    }
}
