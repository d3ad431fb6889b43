/*
 * Runs as a coroutine block. It initializes AppInitializer first, so WorkManager and the stored
 * context exist, and then has ScheduleManager enqueue the notification work.
 */
package schedule

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import setup.AppInitializer

/**
 * The start-up work launched after boot and a few seconds after the app starts: it sets up what a
 * background start needs and schedules the app's notifications.
 */
class AnalyticsStartupTask(
    private val context: Context,
    private val manager: ScheduleManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppInitializer.initialize(context)
        manager.schedule(context)
    }
}
