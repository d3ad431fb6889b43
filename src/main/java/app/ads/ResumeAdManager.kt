/*
 * Keeps one cached app-open ad and decides, on each process start event, whether to show it or
 * load a fresh one. initialize must run first: it stores the application and unit id, registers
 * for activity callbacks, which track the current activity from start until any destroy, and
 * registers for process lifecycle events. loadAd returns early while the cached ad is under four
 * hours old; otherwise it starts a load with a kind 0 AdEventTask, which writes loadedAd and
 * loadTimeMillis back here. onStart shows a loading dialog and schedules a deferred runnable, and
 * showAdThen shows the ad and always requests a reload afterwards.
 */
package app.ads

import app.ads2.AdController2 as AdLoader
import ads.LoadedAd
import callbacks.VoidCallback
import app.core.DeferredActionRunnable
import dialogs.LoadingAdDialog
import lazyinit.LazyFactory
import app.startup.StartupConfigSupplier
import threading.MainThreadExecutor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

// Shows the app-open ad when the app returns to the foreground
class ResumeAdManager : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    @JvmField
    var loadedAd: LoadedAd? = null

    @JvmField
    var loadCallback: AdEventTask? = null

    @JvmField
    var currentActivity: Activity? = null

    /**
     * Must be set before onStart runs with a current activity, because it is dereferenced with !!
     * there.
     */
    @JvmField
    var excludedClasses: List<Class<*>>? = null

    @JvmField
    var application: Application? = null

    @JvmField
    var adUnitId: String? = null

    @JvmField
    var loading = false

    @JvmField
    var showing = false

    @JvmField
    var suppressed = false

    @JvmField
    var reloadPending = false

    @JvmField
    var loadTimeMillis: Long = 0


    fun initialize(adUnitId: String, application: Application) {
        this.application = application
        this.adUnitId = adUnitId
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        MainThreadExecutor.get()
    }

    fun loadAd() {
        // HOURS_LONG is 3,600,000, so the cached ad is kept while a_2.c() minus loadTimeMillis
        // stays below 14,400,000; at exactly 14,400,000 a new load starts.
        if (loadedAd != null && com.android.billingclient.api.a_2.c() - loadTimeMillis < (4L * HOURS_LONG)) {
            return
        }

        this.loadCallback = AdEventTask(this, 0)
        // adUnitId!! throws if initialize has not run.
        AdLoader(12)
            .loadAppOpenAd(this.loadCallback, application, adUnitId!!)
    }

    fun showAdThen(onDismissed: VoidCallback) {
        Log.d("AOM", "heheheh")
        val activity = currentActivity
        if (activity != null) {
            AdLoader(12)
                .showAppOpenAd(
                    activity, this.loadedAd,
                    ShowCallback(onDismissed, 0, this)
                )
        } else {
            // Without a current activity the callback runs immediately, so callers always
            // continue; loadAd still follows and returns early if the cached ad is fresh.
            onDismissed.invoke()
        }
        loadAd()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("AOM", "onActivityDestroyed")
        // Any destroyed activity clears the reference, even one other than the current activity.
        currentActivity = null
    }


    override fun onActivityStarted(activity: Activity) {
        Log.d("AOM", "onActivityStarted")
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity
        if (activity != null && excludedClasses!!.contains(activity.javaClass)) {
            Log.d("AOM", "ResumeAd disabled for this class.")
            return
        }

        Log.d("AOM", suppressed.toString())
        // Reloads when a load or show is in progress, a reload is pending, no ad is cached, the ad
        // is four or more hours old, or showing is suppressed; reloadPending is cleared before the
        // load begins.
        if (loading || showing || reloadPending || loadedAd == null || com.android.billingclient.api.a_2.c() - loadTimeMillis >= (4L * HOURS_LONG) //ad expired
            || suppressed
        ) {
            Log.d("AOM", "ResumeAd not available for show. Re-Loading..")
            reloadPending = false
            loadAd()
        } else {
            val safeActivity = currentActivity
            if (safeActivity != null) {
                val dialog = LoadingAdDialog(safeActivity)
                dialog.show()
                // The dialog stays visible for 300 ms before the deferred runnable receives the
                // activity, this manager and the dialog.
                Handler(Looper.getMainLooper()).postDelayed(
                    DeferredActionRunnable(4, safeActivity, this, dialog),
                    300
                )
            }
        }
    }

    companion object {
        /**
         * One hour in milliseconds, 3,600,000.
         */
        private val HOURS_LONG = (1000L * 60L * 60L)

        /**
         * Lazily created shared instance; getInstance casts its value to ResumeAdManager, so the
         * supplier must produce that type.
         */
        @JvmField
        val lazyInstance =
            LazyFactory.create(StartupConfigSupplier(1))

        @JvmStatic
        fun getInstance(): ResumeAdManager = lazyInstance.value as ResumeAdManager

        @JvmStatic
        fun getAdManagerHolder(): ResumeAdManager = getInstance()
    }
}
