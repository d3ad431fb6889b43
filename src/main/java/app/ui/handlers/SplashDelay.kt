package app.ui.handlers

import com.milerio.animal.aimix.ui.activities.SplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class SplashDelay(private val activity: SplashActivity) {
    /**
     * On timeout the start task is cancelled and this returns normally, without throwing.
     */
    suspend operator fun invoke() {
        // give the start task at most 4.5 seconds to begin
        withTimeoutOrNull(4500L) { while (!activity.hasStarted) delay(100L) }
    }
}
