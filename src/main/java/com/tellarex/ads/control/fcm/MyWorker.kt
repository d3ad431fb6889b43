/*
 * Defines a WorkManager worker whose doWork reports success at once; the messaging service
 * enqueues it.
 */
package com.tellarex.ads.control.fcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker (appContext: Context, workerParams: WorkerParameters) :Worker(appContext,workerParams)
{ override fun doWork(): Result {
    return Result.success()
}
}
