/*
 * Waits five seconds in the calling coroutine, then launches an AnalyticsStartupTask with the
 * ScheduleManager instance and returns without waiting for it.
 */
package app.startup2

import schedule.AnalyticsStartupTask
import schedule.ScheduleManager
import com.milerio.animal.aimix.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedStartup(app: App) {
        delay(5000L)
        val scheduleManager = ScheduleManager.getInstance()
        // The fresh scope is not tied to the caller, so cancelling the caller after the delay
        // leaves the task running.
        CoroutineScope(Dispatchers.Default).launch(
            block = AnalyticsStartupTask(app, scheduleManager)
        )
    }
