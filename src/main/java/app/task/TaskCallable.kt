/*
 * Runs one of several background jobs chosen by kind, with payload and argument cast to whatever
 * that job needs. Kind 0 saves fetch settings to shared preferences and kind 1 writes a private
 * file, each under its own lock. Kind 2 loads a Lottie composition from assets, kind 3 runs a task
 * and then releases a latch, and kind 4 delegates to a helper. Kind 5 applies a work resolution to
 * stored work state and returns a flag set on its reschedule and reset paths. Any other kind hands
 * a messaging intent to this app's service and returns a status code.
 */
package app.task

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import animation.CompositionFactory
import callbacks.VoidCallback
import com.airbnb.lottie.LottieAnimationView
import com.ironsource.adqualitysdk.sdk.i.A_2
import com.vungle.ads.internal.executor.i_2
import config.FileStoreTask
import config.FileWriteData
import db.Database
import db.Query
import db.SharedStatement
import errors.NoBranchMatchedException
import messaging.IntentHandler
import messaging.MessagingServiceManager
import app.core2.MultiHandler
import work.CacheEntry
import work.Event
import work.FailedResolution
import work.FinishedResolution
import work.ResetResolution
import work.WorkResolution
import worker.RetryResult
import worker.SuccessResult
import worker.WorkLogger
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * kind selects the branch in call. A payload or argument of another type fails with
 * ClassCastException at its cast.
 */
class TaskCallable(val kind: Int, val payload: Any?, val argument: Any?) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val source = payload as TaskSource
                val settings = argument as ConfigSettings
                val configStore = source.configStore
                // Both values go out in one editor under the config store's lock, and commit
                // writes synchronously, so they are stored by the time call returns.
                synchronized(configStore.lock) {
                    configStore.preferences.edit()
                        .putLong(
                            "fetch_timeout_in_seconds",
                            settings.fetchTimeoutInSeconds
                        )
                        .putLong(
                            "minimum_fetch_interval_in_seconds",
                            settings.minimumFetchIntervalInSeconds
                        )
                        .commit()
                }
                return null
            }
            1 -> {
                val fileStoreTask = payload as FileStoreTask
                val writeData = argument as FileWriteData
                val fileStore = fileStoreTask.fileStore
                // File mode 0 is Context.MODE_PRIVATE, so each call replaces the whole file with
                // the content's string form encoded as UTF-8. Locking on fileStore keeps
                // concurrent writes from interleaving.
                synchronized(fileStore) {
                    fileStore.context.openFileOutput(fileStore.fileName, 0)
                        .use { fileOutputStream -> fileOutputStream.write(writeData.content.toString().toByteArray(charset("UTF-8"))) }
                }
                return null
            }
            2 -> {
                val view = payload as LottieAnimationView
                val assetName = argument as String
                // The branch on l changes only the third argument: "asset_" plus the asset name,
                // or null.
                return if (view.l) {
                    CompositionFactory.fromAssetSync(
                        view.context,
                        assetName,
                        "asset_$assetName"
                    )
                } else {
                    CompositionFactory.fromAssetSync(
                        view.context,
                        assetName,
                        null
                    )
                }
            }
            3 -> {
                val multiHandler = payload as MultiHandler
                val countDownLatch = multiHandler.secondary as CountDownLatch?
                val task = argument as com.facebook.o_2
                // The task's result is stored in primary. The finally block counts the latch down
                // even when call throws, so a waiting thread is released, and the exception still
                // propagates.
                try {
                    multiHandler.primary = task.call()
                    return null
                } finally {
                    countDownLatch?.countDown()
                }
            }
            4 -> {
                return i_2.a(payload as Callable<*>, argument as VoidCallback)
            }
            5 -> {
                val resolution = payload as WorkResolution
                val wrapper = argument as CacheEntry
                val workSpecId = wrapper.workSpecId
                val workSpecDao = wrapper.workSpecDao
                // Set on each path that reschedules the work or puts it back to state 1, and
                // returned boxed at the end.
                var isUnreliableWork = false
                if (resolution is FinishedResolution) {
                    val result = resolution.result
                    val state = workSpecDao.getState(workSpecId)
                    val progressDao = wrapper.database.workProgressDao()
                    val database: Database = progressDao.database as WorkDatabase_Impl
                    // This work's progress rows are deleted in their own transaction before the
                    // result is applied. The shared statement is released in the outer finally
                    // whether or not the delete succeeds.
                    database.assertNotMainThread()
                    val deleteStatement = progressDao.deleteStatement as SharedStatement
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, workSpecId)
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                    // State 0 skips all further handling. Only state 2 applies the worker's
                    // result; other states go through the A_2 check below.
                    if (state != 0) {
                        if (state == 2) {
                            val request = wrapper.workSpec
                            val workDescription = wrapper.workDescription
                            if (result is SuccessResult) {
                                WorkLogger.get().info(
                                    Event.TAG,
                                    "Worker result SUCCESS for $workDescription"
                                )
                                // Periodic work is reset instead of finished, so its dependents
                                // are left alone.
                                if (request.isPeriodic()) {
                                    wrapper.resetPeriodic()
                                } else {
                                    // A one-off success stores state 3 and the output, then checks
                                    // each dependent.
                                    workSpecDao.setState(
                                        3,
                                        workSpecId
                                    )
                                    val outputData = result.outputData
                                    workSpecDao.setOutput(
                                        workSpecId,
                                        outputData
                                    )
                                    // One timestamp is taken before the loop, so every dependent
                                    // enqueued here gets the same last enqueue time.
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyDao = wrapper.dependencyDao
                                    val dependents =
                                        dependencyDao.getDependents(
                                            workSpecId
                                        ) as ArrayList<String>
                                    // Only dependents in state 5 are checked. The query yields 1
                                    // when none of the dependent's prerequisites has a state other
                                    // than 2. For example, with two prerequisites both in state 2,
                                    // the count is 0, the comparison gives 1, and the dependent
                                    // moves to state 1; if either prerequisite has another state,
                                    // the dependent stays as it is.
                                    for (dependentId in dependents) {
                                        if (workSpecDao.getState(
                                                dependentId
                                            ) == 5
                                        ) {
                                            val query = Query.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
                                            query.bindString(1, dependentId)
                                            val dependencyDatabase: Database = dependencyDao.database as WorkDatabase_Impl
                                            dependencyDatabase.assertNotMainThread()
                                            val cursor = dependencyDatabase.query(query, null)
                                            var prerequisitesDone = false
                                            try {
                                                if (cursor.moveToFirst()) {
                                                    if (cursor.getInt(0) != 0) {
                                                        prerequisitesDone = true
                                                    }
                                                }
                                            } finally {
                                                // The cursor and the query are released even if
                                                // reading fails.
                                                cursor.close()
                                                query.release()
                                            }
                                            if (prerequisitesDone) {
                                                WorkLogger.get().info(Event.TAG, "Setting status to enqueued for ".plus(dependentId))
                                                workSpecDao.setState(1, dependentId)
                                                workSpecDao.setLastEnqueueTime(currentTimeMillis, dependentId)
                                            }
                                        }
                                    }
                                }
                            } else if (result !is RetryResult) {
                                // Any result that is neither success nor retry is treated as
                                // failure: periodic work is reset and one-off work is marked
                                // failed with that result.
                                WorkLogger.get().info(Event.TAG, "Worker result FAILURE for $workDescription")
                                if (request.isPeriodic()) {
                                    wrapper.resetPeriodic()
                                } else {
                                    wrapper.setFailed(result)
                                }
                            } else {
                                WorkLogger.get().info(Event.TAG, "Worker result RETRY for $workDescription")
                                // A retry reschedules and sets the returned flag, and so does a
                                // state other than 2 that fails the A_2 check.
                                wrapper.reschedule(-256)
                                isUnreliableWork = true
                            }
                        } else if (!A_2.a(state)) {
                            wrapper.reschedule(-512)
                            isUnreliableWork = true
                        }
                    }
                } else if (resolution is FailedResolution) {
                    // A failed resolution records its result without reading the state or clearing
                    // progress.
                    wrapper.setFailed(resolution.result)
                } else if (resolution is ResetResolution) {
                    val reason = resolution.reason
                    val state = workSpecDao.getState(workSpecId)
                    // A reset acts only when the state is nonzero and fails the A_2 check. The
                    // work then goes back to state 1 with the given stop reason and
                    // markScheduled(-1); otherwise the state is only logged.
                    if (state != 0 && !A_2.a(state)) {
                        WorkLogger.get().debug(
                            Event.TAG,
                            "Status for " + workSpecId + " is " + A_2.y(state) + "; not doing any work and rescheduling for later execution"
                        )
                        workSpecDao.setState(1, workSpecId)
                        workSpecDao.setStopReason(reason, workSpecId)
                        workSpecDao.markScheduled(-1L, workSpecId)
                        isUnreliableWork = true
                    } else {
                        WorkLogger.get().debug(
                            Event.TAG,
                            "Status for " + workSpecId + " is " + A_2.y(state) + " ; not doing any work"
                        )
                    }
                } else {
                    // Any other resolution subtype is rejected with NoBranchMatchedException.
                    throw NoBranchMatchedException()
                }
                return java.lang.Boolean.valueOf(isUnreliableWork)
            }
            else -> {
                val context = payload as Context
                val intent = argument as Intent
                val serviceStarter = MessagingServiceManager.getInstance()
                // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled
                // for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (serviceStarter.content as ArrayDeque<Intent>).offer(intent)
                // The service intent carries the messaging event action and is limited to this
                // app's package.
                val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                serviceIntent.setPackage(context.packageName)
                // The class name is resolved under the manager's lock and cached in
                // serviceClassName, so PackageManager is queried only until one lookup succeeds;
                // failed lookups are not cached and are tried again on the next call. A relative
                // name gets the package prefix, so package a.b with .Svc gives a.b.Svc. A service
                // from another package is never used.
                val serviceClassName: String? = synchronized(serviceStarter) {
                    val cachedName = serviceStarter.serviceClassName as String?
                    if (cachedName != null) {
                        cachedName
                    } else {
                        val resolveInfo = context.packageManager.resolveService(serviceIntent, 0)
                        val serviceInfo = resolveInfo?.serviceInfo
                        if (serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement")
                            null
                        } else if (context.packageName.equals(serviceInfo.packageName) && serviceInfo.name != null) {
                            serviceStarter.serviceClassName = if (serviceInfo.name.startsWith(".")) {
                                context.packageName + serviceInfo.name
                            } else {
                                serviceInfo.name
                            }
                            serviceStarter.serviceClassName as String?
                        } else {
                            Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name)
                            null
                        }
                    }
                }
                // Without a class name the intent stays limited to the package only.
                if (serviceClassName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".plus(serviceClassName))
                    }
                    serviceIntent.setClassName(context.packageName, serviceClassName)
                }
                try {
                    val componentName: ComponentName?
                    if (!serviceStarter.hasWakeLockPermission(context)) {
                        componentName = context.startService(serviceIntent)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                    } else {
                        componentName = IntentHandler.startWakefulService(context, serviceIntent)
                    }
                    // Returns -1 when a component started, 404 when none was found, 401 on
                    // SecurityException and 402 on IllegalStateException.
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        return 404
                    }
                    return -1
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    return 401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                    return 402
                }
            }
        }
    }
}
