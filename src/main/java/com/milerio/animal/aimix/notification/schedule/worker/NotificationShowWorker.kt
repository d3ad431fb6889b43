/*
 * Background work run for local notifications. It initializes the app, runs
 * ScheduleManager.doWork, then cancels all WorkManager work and notifications 12 and 19, and
 * removes this run's work id from WorkIdStore. Any exception in these steps is logged and reported
 * as failure, skipping the remaining steps.
 */
package com.milerio.animal.aimix.notification.schedule.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.UUID
import notifier.NotificationWorkUtils
import schedule.ScheduleManager
import setup.AppInitializer
import workids.WorkIdStore

/**
 * Worker for showing local notifications.
 */
class NotificationShowWorker(
    val context: Context,
    val workerParams: WorkerParameters
): CoroutineWorker(context, workerParams) {
    
    override suspend fun doWork(): Result {
        return try {
            AppInitializer.initialize(applicationContext)
            ScheduleManager.doWork()
  
            // Runs only after initialization and scheduling have returned without an exception.
            WorkManager.getInstance(context).cancelAllWork()
            NotificationWorkUtils.cancelNotification(12, context)
            NotificationWorkUtils.cancelNotification(19, context)
            
            // The id of this run's work request, which is removed from the stored ids.
            val invalidWorkId: UUID = workerParams.id
            
            WorkIdStore.removeWorkId(context, invalidWorkId)
            
            Result.success()
        } catch (e: Exception) {
            Log.e("ShowWorker", "local notification show worker has failed: ${e.message}")
            Result.failure()
        }
    }
}
