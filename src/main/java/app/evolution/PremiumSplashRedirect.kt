/*
 * After a one-second pause, restarts the app at SplashActivity, marked as coming from the premium
 * screen, then cancels the calling scope.
 */
package app.evolution

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.milerio.animal.aimix.ui.activities.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun premiumSplashRedirect(
    scope: CoroutineScope,
    ref: kotlin.jvm.internal.Ref.IntRef,
    activity: FragmentActivity
) {
    try {
        delay(1000L)

        val intent = Intent(activity, SplashActivity::class.java)
        intent.putExtra("from", "From Premium")
        // NEW_TASK together with CLEAR_TASK clears the current task, so SplashActivity becomes its
        // only activity and back does not return to premium.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        activity.startActivity(intent)
        scope.cancel()
    } finally {
        // Stop the launching scope once the block has run
        if (++ref.element >= 1) {
            scope.cancel()
        }
    }
}
