package app.startup2

import schedule.AnalyticsStartupTask
import schedule.ScheduleManager
import com.milerio.animal.aimix.App
import concurrent.CoroutineUtils

suspend fun delayedStartup(app: App) {
        // Analytics starts five seconds after this is called, in a fresh scope.
        CoroutineUtils.delay(5000L)
        val scheduleManager = ScheduleManager.getInstance()
        CoroutineUtils.launch(
            CoroutineUtils.createScope(),
            block = AnalyticsStartupTask(app, scheduleManager)
        )
    }
