/*
 * Bundles many unrelated small jobs into one Runnable, where the integer [mode] picks the branch
 * of run() that executes and [first] and [second] hold that branch's inputs. Each branch casts
 * those inputs without checking, so passing the wrong arguments to a constructor only fails, with
 * a ClassCastException, when the task runs. Mode 7 and mode 15 work with executors: mode 7 drains
 * a SequentialExecutor's queue and moves its state between IDLE (1) and RUNNING (4) under the
 * queue's lock, while mode 15 runs one task and then asks an Executor to schedule the next. The
 * else branch drains a TaskQueue in batches of 16 before handing itself back to be scheduled
 * again. Mode 10 turns a JSON server response into stored preferences and can show up to three
 * dialogs. toString has its own text only for modes 0 and 7.
 */
package app.worker

import com.milerio.animal.aimix.R
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.bridge.MultiPurposeAdapter
import app.clicks.ClickDispatcher
import app.core2.DependencyDao
import app.core2.MultiHandler
import app.core2.ScheduleCallback
import app.core2.SessionHolder
import app.core2.WorkRequest
import async.CoroutineUtils
import async.RequestEvent
import async.RequestHandler
import androidx.viewbinding.ViewBindings
import callbacks.SignalCallback
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.facebook.appevents.h_2
import com.google.gson.Gson
import com.tellarex.ads.control.production.ResponseSever
import common.ConsentManager
import common.ToStringBuilder
import concurrent.SequentialExecutor
import config.ConfigListener
import diagnostics.Logger
import dialogs.DialogListener
import dialogs.UpdateDialogListener
import events.ResponseEvent
import execution.Executor
import fonts.TypefaceHolder
import function.ResultConsumer
import futures.TaskAwaiter
import helpers.AdManagerHolder
import lifecycle.ActivityRecreator
import lifecycle.LifecycleCallbacks
import logging.WorkLogger
import observers.ViewTreeListener
import org.json.JSONObject
import queue.TaskQueue
import requests.RequestParams
import resources.ResourceLoader
import scheduling.WorkScheduler
import session.SessionHandler
import settings.RequestConfig
import signals.SignalTokenFactory
import startup.SdkInitializer
import tasks.ExecutorTask
import java.util.concurrent.ExecutionException
import java.util.logging.Level

/** Runnable that performs one of several small tasks, selected by [mode]. */
class TaskDispatcher : Runnable {
    /**
     * Chooses the branch in run() and toString(). Values 0 through 19 each have their own branch,
     * and any other value falls through to the batch-draining else branch.
     */
    @JvmField
    val mode : Int
    /**
     * Mutable because mode 7 and the else branch overwrite it with the task being run. Mode 7's
     * toString reads it to report which task is running.
     */
    @JvmField
    var first: kotlin.Any?
    @JvmField
    val second: kotlin.Any?

    constructor(mode : kotlin.Int, first: kotlin.Any?, second: kotlin.Any?) {
        // Arguments map directly onto the three fields. Nothing is validated here, so a type
        // mismatch only shows up in run().
        this.second = second
        this.first = first
        this.mode = mode
    }

    /**
     * Stores the same three fields as the constructor above, with the arguments in a different
     * order. unusedFlag is neither stored nor read.
     */
    constructor(second: kotlin.Any?, unusedFlag: kotlin.Boolean, first: kotlin.Any?, mode: kotlin.Int) {
        this.first = first
        this.second = second
        this.mode = mode
    }

    /**
     * Builds the mode-7 worker for a SequentialExecutor. first starts as null and holds the task
     * in progress only while drainQueue is running one.
     */
    constructor(executor: SequentialExecutor) {
        this.mode = 7
        this.second = executor
        this.first = null
    }

    /** Runs the wrapped task, then lets the executor move on to its next one. */
    private fun runAndRelease() {
        // The finally makes scheduleNext run whether the wrapped task returns or throws. If the
        // task throws, its exception still propagates after scheduleNext, which is called while
        // holding the Executor's lock.
        try {
            (second as Runnable).run()
        } finally {
            synchronized((first as Executor).lock) { (first as Executor).scheduleNext() }
        }
    }

    /** Continuously drain the queue until there's no more tasks in it.  */
    fun drainQueue() {
        // Records that this worker has already claimed the queue by setting it to RUNNING, so
        // later passes through the loop skip the claim and go straight to polling.
        var releaseRun = false
        // Collects whether any interrupt was pending before a task, so that the flag can be
        // restored once on exit instead of being seen by the next task.
        var interruptedDuringTask = false
        try {
            while (true) {
                // The state check, the claim and the poll all happen under the queue's monitor. A
                // second worker that synchronizes on the same queue therefore sees state 4 and
                // returns. Tasks themselves run outside the lock.
                synchronized((second as SequentialExecutor).queue) {
                    if (!releaseRun) {
                        val executor =
                            second as SequentialExecutor
                        if (executor.state == 4) {
                            // Another worker is already RUNNING this queue
                            return
                        }

                        // If the worker is not RUNNING, start it
                        executor.runCount++
                        executor.state = 4 // RUNNING
                        releaseRun = true
                    }
                    // poll() returns null once the queue is empty. The state then returns to 1
                    // (IDLE) inside the same synchronized block, so finding the queue empty and
                    // leaving RUNNING happen together.
                    first = (second as SequentialExecutor).queue.poll()
                    if (first == null) {
                        (second as SequentialExecutor).state = 1 // IDLE
                        return  // Exit the method
                    }
                }
                // Clear the interrupt flag before each task, remembering whether it was set
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                // A RuntimeException from one task is logged and the loop goes on to the next
                // task. Any other throwable leaves drainQueue, and mode 7 in run() catches Errors
                // to reset the state.
                try {
                    (first as Runnable).run()
                } catch (exception: RuntimeException) {
                    SequentialExecutor.LOGGER.log(
                        Level.SEVERE,
                        "Exception while executing runnable " + (first as Runnable),
                        exception
                    )
                } finally {
                    // Clearing first after each task means toString reports the executor state
                    // rather than a task that has already finished.
                    first = null
                }
            }
        } finally {
            // Runs on every exit, including the normal return on an empty queue, and restores the
            // interrupt if it had been set before any task.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt() // Restore interrupted
            }
        }
    }

    override fun run() {
        // Every branch below reads first and second as the concrete types it needs. The same field
        // can mean a task in one mode and a listener or handler in another.
        when(mode) {
            0 -> {
                // Mode 0 waits on the future and reports through the callback. An
                // ExecutionException is unwrapped to its cause, any other throwable is passed on
                // as it is, and onSuccess is reached only when await returned a value.
                val callback = second as FutureCallback<kotlin.Any?>
                val future = first as BannerConfig
                val v: kotlin.Any? =
                    try {
                        TaskAwaiter.await(future)
                    } catch (e: ExecutionException) {
                        callback.onFailure(e.cause)
                        return
                    } catch (e: kotlin.Throwable) {
                        callback.onFailure(e)
                        return
                    }
                callback.onSuccess(v)
            }

            1 ->{
                // Mode 1 runs SDK initialization and only then marks the consent manager started.
                // It then marks the listener's state done, detaches first as an on-draw listener
                // from the view tree, and clears the pending queue.
                val manager = ConsentManager.instance()
                SdkInitializer.initialize()
                manager.started.set(true)
                (second as ViewTreeListener).state.done = true
                (second as ViewTreeListener).view.viewTreeObserver.removeOnDrawListener((first as ViewTreeListener))
                (second as ViewTreeListener).state.queue.clear()

            }
            // Mode 2 stores second as the callbacks' token.
            2 ->
                (first as LifecycleCallbacks).token = second

            // Mode 3 unregisters the callbacks in second from the application in first.
            3 ->
                (first as Application).unregisterActivityLifecycleCallbacks(second as LifecycleCallbacks)

            4 -> {
                val cause =
                    try {
                        // Mode 4 calls the reflected stop method on first, passing second and
                        // false. It prefers the variant that also takes a reason string and falls
                        // back to the shorter variant when that reference is null.
                        val method = ActivityRecreator.performStopWithReason
                        if (method != null) {
                            method.invoke(first, second, false, "AppCompat recreation")
                        } else {
                            ActivityRecreator.performStop.invoke(first, second, false)
                        }
                        null
                    } catch (e: RuntimeException) {
                        // RuntimeExceptions are kept for the check below. Any other throwable is
                        // logged and dropped, and cause becomes null.
                        e
                    } catch (e: Throwable) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                        null
                    }
                // Example: a RuntimeException whose message begins "Unable to stop" is rethrown.
                // An IllegalStateException, or a RuntimeException with any other message, is
                // swallowed, because the class must be exactly RuntimeException.
                if (cause != null) {
                    // Only the plain "Unable to stop" RuntimeException is passed on
                    if (cause.javaClass == RuntimeException::class.java
                        && cause.message?.startsWith("Unable to stop") == true
                    ) {
                        throw cause
                    }
                }
            }
            5 -> {
                // Mode 5 applies the typeface in second through the adapter's delegate. A null
                // delegate makes the branch return without doing anything.
                val delegate =
                    (first as MultiPurposeAdapter).delegate as TypefaceHolder?
                        ?: return

                delegate.applyTypeface(second as Typeface)
            }
            // Mode 6 passes second to the consumer in first.
            6 ->
                (first as ResultConsumer).accept(second)


            7 -> {
                try {
                    // Mode 7: if draining ends with an Error, the state is set back to 1 (IDLE)
                    // under the queue lock before the Error is rethrown. Without this reset the
                    // state would stay at 4, and every later worker would return from drainQueue
                    // at once.
                    drainQueue()
                } catch (t: Error) {
                    synchronized((second as SequentialExecutor).queue) { (second as SequentialExecutor).state = 1 }
                    throw t
                }
            }
            // Mode 8 forwards first, as the activity, to the session handler's listener.
            8 ->
                (second as SessionHandler).listener.onActivity(first as Activity)

            9 ->{
                // Mode 9 logs the work's name under the scheduler's tag and then enqueues the
                // request on the scheduler's dispatcher.
                val logger = WorkLogger.instance()
                val tag = WorkScheduler.TAG
                val work = first as WorkRequest
                logger.log(tag, "Scheduling work ${work.name}")
                (second as WorkScheduler).dispatcher.enqueue(work)
            }
            // Mode 10 applies a server response. Parsing happens only when the params carry a
            // callback and the response payload is a non-null JSONObject. Whenever the branch does
            // not throw, requestParams.dispatch() runs at the end.
            10 ->{
                // Unpack parameters
                val response = first as ScheduleCallback
                val requestParams = second as RequestParams
                val responseHandler = requestParams.callback

                if (responseHandler != null) {
                    val responseJson = response.payload as JSONObject?
                    if (responseJson != null) {
                        // Converts the JSONObject to text so that Gson can map its fields by name
                        // into ResponseSever. The result is assigned to h_2.a even when it is
                        // null.
                        val gson = Gson()
                        val responseObj = gson.fromJson(responseJson.toString(), ResponseSever::class.java)
                        h_2.a = responseObj

                        if (responseObj != null) {
                            // The callback's payload must be a MainActivity. It supplies the
                            // preferences context and hosts every dialog below.
                            val activity = responseHandler.payload as MainActivity

                            // Update developer ID if changed
                            val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                            // Reads the stored developer id first, defaulting to the callback's
                            // defaultDeveloperId when none is saved, so that the write below only
                            // happens on a change.
                            val oldIdDeviceBefore: String? = if (preferences != null) {
                                preferences.getString("ID_DEVELOPER", responseHandler.defaultDeveloperId as String?)
                            } else {
                                null
                            }

                            val idDeveloperNew = responseObj.idDeveloper
                            // Example: if "a" is stored and the server sends "b", then "b" is
                            // written. If the server sends "a" or leaves the field out, nothing is
                            // written.
                            if (idDeveloperNew != null) {
                                if (idDeveloperNew != oldIdDeviceBefore) {
                                    val editPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                                    if (editPreferences != null) {
                                        editPreferences.edit()
                                            .putString("ID_DEVELOPER", idDeveloperNew).apply()
                                    }
                                }
                            }

                            // Each server field from here on is written only when it is present,
                            // so an absent field leaves the previously stored preference as it
                            // was.
                            val oldIdDeviceNew = responseObj.oldUser
                            if (oldIdDeviceNew != null) {
                                val editPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                                if (editPreferences != null) {
                                    editPreferences.edit()
                                        .putBoolean("OLD_USER", oldIdDeviceNew).apply()
                                }
                            }

                            // This value and the two counters after it are converted with toInt()
                            // and stored as int preferences.
                            val intervalShowAdsNew = responseObj.intervalShowAds
                            if (intervalShowAdsNew != null) {
                                val editPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                                if (editPreferences != null) {
                                    editPreferences.edit()
                                        .putInt("INTERVAL_SHOW_ADS", intervalShowAdsNew.toInt()).apply()
                                }
                            }

                            val typeShowAdsNew = responseObj.typeShowAds
                            if (typeShowAdsNew != null) {
                                val editPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                                if (editPreferences != null) {
                                    editPreferences.edit()
                                        .putInt("TYPE_SHOW_ADS", typeShowAdsNew.toInt()).apply()
                                }
                            }

                            val valueClickFirstShowNew = responseObj.countClickFirstShow
                            if (valueClickFirstShowNew != null) {
                                val editPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                                if (editPreferences != null) {
                                    editPreferences.edit()
                                        .putInt("VALUE_CLICK_FIRST_SHOW", valueClickFirstShowNew.toInt()).apply()
                                }
                            }

                            // Both values are read after the writes above. apply() updates the
                            // in-memory preferences at once, so OLD_USER here already reflects
                            // this response whenever the response carried oldUser.
                            val linkPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                            val oldIdDeviceAfter: String? =
                                if (linkPreferences != null) linkPreferences.getString("LINK_NEW_APP", "") else null
                            val userPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                            val oldIdDeviceUser: Boolean? =
                                if (userPreferences != null) userPreferences.getBoolean("OLD_USER", false) else null

                            // Offer the new app to returning users when its link changed
                            val linkNewApp = responseObj.linkNewApp
                            // The new-app dialog needs three things: a link, a link different from
                            // the stored LINK_NEW_APP, and OLD_USER set to true.
                            if (linkNewApp != null && linkNewApp != oldIdDeviceAfter && oldIdDeviceUser == true) {
                                val titleNewApp = responseObj.titleNewApp
                                val messageNewApp = responseObj.messageNewApp
                                val linkImageNewApp = responseObj.linkImageNewApp
                                // The action is created before the canShowDialog check, and both
                                // buttons share it.
                                val newAppAction = DependencyDao(7, activity, linkNewApp)
                                // canShowDialog is checked before each of the three dialogs. When
                                // it returns false, no layout is inflated and no exception is
                                // possible.
                                if (AdManagerHolder.canShowDialog(activity)) {
                                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_new_app, null, false)
                                    // missingId names the view that was not found, and bound turns
                                    // true only after every view has been found and wired. If a
                                    // view is missing, the code after the chain throws with that
                                    // view's resource name.
                                    var missingId = R.id.new_app_badge
                                    var bound = false
                                    if (ViewBindings.findChildViewById<View>(view, R.id.new_app_badge) as TextView? != null) {
                                        missingId = R.id.btn_new_app_later
                                        val secondaryButton = ViewBindings.findChildViewById<View>(view, R.id.btn_new_app_later) as TextView?
                                        if (secondaryButton != null) {
                                            missingId = R.id.btn_new_app_install
                                            val primaryButton = ViewBindings.findChildViewById<View>(view, R.id.btn_new_app_install) as TextView?
                                            if (primaryButton != null) {
                                                missingId = R.id.img_new_app
                                                val imageView = ViewBindings.findChildViewById<View>(view, R.id.img_new_app) as ImageView?
                                                if (imageView != null) {
                                                    val messageView = ViewBindings.findChildViewById<View>(view, R.id.tv_message_new_app) as TextView?
                                                    if (messageView != null) {
                                                        val titleView = ViewBindings.findChildViewById<View>(view, R.id.tv_title_new_app) as TextView?
                                                        if (titleView != null) {
                                                            val layout = view as RelativeLayout
                                                            val dialog = AlertDialog.Builder(activity).setView(layout).show()
                                                            // This is the only one of the three dialogs that the
                                                            // user can cancel.
                                                            dialog.setCancelable(true)
                                                            val window = dialog.window
                                                            if (window != null) {
                                                                // A ColorDrawable of 0 is fully transparent, so the
                                                                // inflated layout alone supplies the dialog's
                                                                // visible shape.
                                                                window.setBackgroundDrawable(ColorDrawable(0))
                                                            }
                                                            if (titleNewApp != null) {
                                                                titleView.text = titleNewApp
                                                            }
                                                            if (messageNewApp != null) {
                                                                messageView.text = messageNewApp
                                                            }
                                                            if (linkImageNewApp != null) {
                                                                AdManagerHolder.loadImage(imageView, activity, linkImageNewApp)
                                                            }
                                                            // Selector 0 goes to the install button and 1 to the
                                                            // later button. Both listeners receive the same
                                                            // dialog and action.
                                                            primaryButton.setOnClickListener(DialogListener(dialog, newAppAction, 0))
                                                            secondaryButton.setOnClickListener(DialogListener(dialog, newAppAction, 1))
                                                            bound = true
                                                        } else {
                                                            missingId = R.id.tv_title_new_app
                                                        }
                                                    } else {
                                                        missingId = R.id.tv_message_new_app
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Example: if btn_new_app_later is absent, missingId still
                                    // holds that id, and the exception message names the
                                    // btn_new_app_later resource.
                                    if (!bound) {
                                        val resourceName = view.resources.getResourceName(missingId)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                }
                            }

                            // Ask for an update when the server reports another version
                            val versionNameNewApp = responseObj.versionNameNew
                            // The update dialog appears whenever the server's version name is
                            // present and not exactly equal to this literal. The comparison is
                            // plain string equality, so any other string counts as a different
                            // version.
                            if (versionNameNewApp != null && versionNameNewApp != "1.0.38") {

                                val linkUpdateApp = responseObj.linkUpdateApp
                                if (linkUpdateApp != null) {
                                    val titleUpdateApp = responseObj.titleUpdateApp
                                    val messageUpdateApp = responseObj.messageUpdateApp
                                    val linkImageUpdateApp = responseObj.linkImageUpdateApp
                                    val updateAction = MultiHandler(activity, linkUpdateApp)
                                    // Follows the same inflate, look up and bind pattern as the
                                    // new-app dialog.
                                    if (AdManagerHolder.canShowDialog(activity)) {
                                        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update_app, null, false)
                                        // Here missingId is set before each lookup, so it always
                                        // names the view being searched for when the chain
                                        // stopped.
                                        var missingId = R.id.btn_update_later
                                        var bound = false
                                        val secondaryButton = ViewBindings.findChildViewById<View>(view, R.id.btn_update_later) as TextView?
                                        if (secondaryButton != null) {
                                            missingId = R.id.btn_update_now
                                            val primaryButton = ViewBindings.findChildViewById<View>(view, R.id.btn_update_now) as TextView?
                                            if (primaryButton != null) {
                                                missingId = R.id.img_update_app
                                                val imageView = ViewBindings.findChildViewById<View>(view, R.id.img_update_app) as ImageView?
                                                if (imageView != null) {
                                                    missingId = R.id.tv_message_update_app
                                                    val messageView = ViewBindings.findChildViewById<View>(view, R.id.tv_message_update_app) as TextView?
                                                    if (messageView != null) {
                                                        missingId = R.id.tv_title_update_app
                                                        val titleView = ViewBindings.findChildViewById<View>(view, R.id.tv_title_update_app) as TextView?
                                                        if (titleView != null) {
                                                            val layout = view as RelativeLayout
                                                            val dialog = AlertDialog.Builder(activity).setView(layout).show()
                                                            // Not cancelable, so the back key and touches
                                                            // outside the dialog do not dismiss it.
                                                            dialog.setCancelable(false)
                                                            val window = dialog.window
                                                            if (window != null) {
                                                                window.setBackgroundDrawable(ColorDrawable(0))
                                                            }
                                                            if (titleUpdateApp != null) {
                                                                titleView.text = titleUpdateApp
                                                            }
                                                            if (messageUpdateApp != null) {
                                                                messageView.text = messageUpdateApp
                                                            }
                                                            if (linkImageUpdateApp != null) {
                                                                AdManagerHolder.loadImage(imageView, activity, linkImageUpdateApp)
                                                            }
                                                            // Selector 0 goes to the update-now button and 1 to
                                                            // the later button. Both listeners receive the same
                                                            // dialog and action.
                                                            primaryButton.setOnClickListener(UpdateDialogListener(dialog, updateAction, 0))
                                                            secondaryButton.setOnClickListener(UpdateDialogListener(dialog, updateAction, 1))
                                                            bound = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (!bound) {
                                            val resourceName = view.resources.getResourceName(missingId)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                    }
                                }
                            }

                            val showDialogRemoveApp = responseObj.showDialogRemoveApp
                            // Only an exact true shows the remove dialog. Null and false both skip
                            // it.
                            if (showDialogRemoveApp == true) {
                                val messageRemoveApp = responseObj.messageRemoveApp
                                val linkImageAppReplace = responseObj.linkImageAppReplace
                                val titleRemoveApp = responseObj.titleRemoveApp
                                // The action receives the whole parsed response together with the
                                // activity.
                                val removeAppAction = SessionHolder(7, responseObj, activity)
                                if (AdManagerHolder.canShowDialog(activity)) {
                                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_remove_app, null, false)
                                    var missingId = R.id.btn_remove_app
                                    var bound = false
                                    val actionButton = ViewBindings.findChildViewById<View>(view, R.id.btn_remove_app) as TextView?
                                    if (actionButton != null) {
                                        missingId = R.id.img_remove_app
                                        val imageView = ViewBindings.findChildViewById<View>(view, R.id.img_remove_app) as ImageView?
                                        if (imageView != null) {
                                            missingId = R.id.tv_message_remove_app
                                            val messageView = ViewBindings.findChildViewById<View>(view, R.id.tv_message_remove_app) as TextView?
                                            if (messageView != null) {
                                                missingId = R.id.tv_title_remove_app
                                                val titleView = ViewBindings.findChildViewById<View>(view, R.id.tv_title_remove_app) as TextView?
                                                if (titleView != null) {
                                                    val layout = view as RelativeLayout
                                                    val dialog: Dialog = AlertDialog.Builder(activity).setView(layout).show()
                                                    if (messageRemoveApp != null) {
                                                        messageView.text = messageRemoveApp
                                                    }
                                                    if (linkImageAppReplace != null) {
                                                        AdManagerHolder.loadImage(imageView, activity, linkImageAppReplace)
                                                    }
                                                    if (titleRemoveApp != null) {
                                                        titleView.text = titleRemoveApp
                                                    }
                                                    // Not cancelable, and it has a single button.
                                                    dialog.setCancelable(false)
                                                    val window = dialog.window
                                                    if (window != null) {
                                                        window.setBackgroundDrawable(ColorDrawable(0))
                                                    }
                                                    // The button's click goes to ClickDispatcher with
                                                    // selector 12, which carries the remove-app action.
                                                    actionButton.setOnClickListener(ClickDispatcher(removeAppAction, 12))
                                                    bound = true
                                                }
                                            }
                                        }
                                    }
                                    // Example: if tv_title_remove_app is absent, the exception
                                    // names that resource, because missingId was set just before
                                    // its lookup.
                                    if (!bound) {
                                        val resourceName = view.resources.getResourceName(missingId)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                }
                            }
                        }
                    }
                }
                // Also runs when there was no callback, no payload or a null parse result. It is
                // skipped only if something above threw.
                requestParams.dispatch()
            }
            11 -> {
                try {
                    // Mode 11 sets priority 10, the value of Process.THREAD_PRIORITY_BACKGROUND,
                    // before running the task. A refused change is ignored.
                    Process.setThreadPriority(10)
                } catch (ignored: Throwable) {
                    // The priority change may be refused; run the task anyway
                }
                (first as Runnable).run()
            }
            12 ->{
                val listener = second as ConfigListener
                val requestParams = first as RequestParams
                synchronized(requestParams) {
                    try {
                        // Mode 12 adds the listener only while loaded is false, then sets loaded,
                        // both under the params' lock. If addListener throws, the exception is
                        // printed and loaded stays false, so a later run tries again. dispatch()
                        // runs outside the lock on every call.
                        if (!requestParams.loaded) {
                            requestParams.addListener(listener)
                        }
                        requestParams.loaded = true
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                requestParams.dispatch()
            }
            13 ->{
                val resourceLoader = second as ResourceLoader
                val id = resourceLoader.host.cache
                val fileKey = first as String
                // Mode 13 looks up the request for the file key under the cache's lock. The
                // loader's own lock is taken only afterwards, so the two locks are never held at
                // the same time.
                val req: WorkRequest? = synchronized(id.lock) {
                    id.lookup(fileKey)?.request
                }
                // A missing entry, or a request that is not ready, leaves the loader unchanged.
                // Otherwise the request and a newly created signal are stored under the same key
                // from keyFor(req).
                if (req != null && req.isReady()) {
                    synchronized(resourceLoader.lock) {
                        resourceLoader.requests.put(AdManagerHolder.keyFor(req), req)
                        val signal = SignalTokenFactory.create(resourceLoader.context, req,
                            (resourceLoader.config as RequestConfig).value, resourceLoader)
                        resourceLoader.signals.put(AdManagerHolder.keyFor(req), signal)
                    }
                }
            }
            14 -> {
                val holder = second as SessionHolder
                val values = holder.values as HashMap<kotlin.Any?, kotlin.Any?>
                // Mode 14 chooses its outcome by the size of the collected values map, not by
                // whether an error is set.
                val size = values.size
                val signalCallback = (first as SignalCallback)
                if (size > 0) {
                    // Example: a map of {a=1} yields onSignalsCollected with the text {"a":1}.
                    val json = JSONObject(values)
                    signalCallback.onSignalsCollected(json.toString())
                } else {
                    // With an empty map, a non-null error goes to onSignalsCollectionFailed.
                    // Without an error, success is reported with an empty string.
                    val error = holder.error as String?
                    if (error == null) signalCallback.onSignalsCollected(
                        "",
                    ) else signalCallback.onSignalsCollectionFailed(error)
                }
            }
            15 -> {
                // Mode 15 uses runAndRelease, so scheduleNext always follows the task.
                runAndRelease()
            }
            // Mode 16 has the handler in second and the event in first, which is the reverse of
            // mode 17's layout.
            16 -> {
                (second as RequestHandler).handleRequest(first as RequestEvent)
            }
            17 ->{
                val registry = (first as RequestHandler)
                val command = (second as ResponseEvent)
                registry.handleResponse(command)
            }
            18 ->{
                // Example: a link containing it's becomes it\'s inside the javascript: call.
                // Backslashes are doubled first; reversing the two replacements would double the
                // backslash added before the quote, which would end the literal early.
                val uri = first as Uri
                // Escape the link so it cannot break out of the JavaScript string literal
                val escapedUri = uri.toString().replace("\\", "\\\\").replace("'", "\\'")
                val thirdPartySharing: String =
                    String.format("javascript:adjust_deeplink('%s');", escapedUri)
                (second as WebView).loadUrl(thirdPartySharing)
            }
            19 -> {
                val servicetask = (second as ExecutorTask)
                // When the task asks for strict mode, any network access on this thread kills the
                // process. The policy is set before the task runs and stays on this thread
                // afterwards.
                if (servicetask.strictMode) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                try {
                    (first as Runnable).run()
                } catch (t: Throwable) {
                    // Throwables from the task are logged only if the tag is loggable at ERROR.
                    // None of them propagate out of run().
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }
            else -> {
                // The default mode runs first and then keeps polling the TaskQueue in second. A
                // task's throwable is reported and does not stop the loop.
                var processed = 0
                while (true) {
                    try {
                        (first as Runnable).run()
                    } catch (t: Throwable) {
                        CoroutineUtils.reportError(Logger.LOGGER, t)
                    }
                    val taskQueue = second as TaskQueue
                    // Each task is run and only then is the next one polled. An empty queue ends
                    // the loop with first still holding the last task that ran.
                    val next = taskQueue.poll()

                    if (next == null) return

                    first = next
                    // processed counts the tasks taken from the queue. After the 16th, the worker
                    // tries to restart itself through the queue's state. If tryStart fails, the
                    // worker keeps going and tries again after every further task until a start
                    // succeeds.
                    if (++processed < 16) continue
                    // After a batch, reschedule so that other work queued
                    // on the same executor gets its turn.
                    val state = taskQueue.state
                    // The task already moved into first is not lost: the restarted worker runs it
                    // first, because start receives this same instance.
                    if (state.tryStart(taskQueue)) {
                        state.start(taskQueue, this)
                        return
                    }
                }
            }
        }
    }

    override fun toString(): String {
        when(mode){

            0 -> {
                val builder = ToStringBuilder(javaClass.getSimpleName())
                // Mode 0 appends a new holder that carries the callback to the builder's chain of
                // value holders. It then makes that holder the chain's tail before building the
                // text.
                val holder = DependencyDao(3, false)
                (builder.valueHolder as DependencyDao).next = holder
                builder.valueHolder = holder
                holder.callback = (second as FutureCallback<kotlin.Any?>)
                return builder.toString()

            }
            7 -> {
                // Mode 7 reports the running task while first is set. Otherwise it reports the
                // executor's state by name, and codes outside 1 to 4 print as null.
                val name = first as Runnable?
                return if (name != null) {
                    "SequentialExecutorWorker{running=$name}"
                } else {
                    val previousState = (second as SequentialExecutor).state
                    "SequentialExecutorWorker{state=" + when (previousState) {
                        1 -> "IDLE"
                        2 -> "QUEUING"
                        3 -> "QUEUED"
                        4 -> "RUNNING"
                        else -> "null"
                    } + "}"
                }
            }
            else -> {
                // Every mode other than 0 and 7 uses Object's default text.
                return super.toString()
            }
        }
    }
}
