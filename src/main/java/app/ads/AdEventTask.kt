/*
 * Routes every ad callback to behaviour for one of several target objects, chosen by the kind code
 * fixed at construction; each branch casts target to the type that matches that code, and
 * callbacks whose kind has no branch do nothing. For an ad controller (kind 1), load, fail, cancel
 * and expiry callbacks store the ad, dismiss its dialog, launch a state emitter on the owner's
 * lifecycle scope, and then either show the ad or notify its listeners. For an activity (kind 3),
 * several completion callbacks start remote or local configuration and then preload backup
 * interstitial and native ads from the shared storage. ResumeAdManager creates kind 0 instances in
 * loadAd, and they write the loaded ad back into that manager.
 */
package app.ads

import ads.interstitial.flow.ActivityAdHost as AdController
import ads.interstitial.flow.AdStateLambda
import ads.interstitial.flow.ClosedStateEmitter
import ads.interstitial.flow.FailedStateEmitter
import ads.interstitial.flow.IdleStateEmitter
import ads.interstitial.flow.LoadedStateEmitter
import ads.interstitial.flow.RetryStateEmitter
import ads.AdError
import ads.LoadedAd

import android.app.Activity
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.facebook.appevents.j_2
import com.tellarex.ads.control.adstorage.AdsStorage
import com.tellarex.umaxfoa.activities.LanguageActivity

import config.AppConfig
import coroutines.CoroutineUtils
import databinding.LanguageBinding as ActivityLanguageBinding
import app.billing.NativeEvent
import intro.IntroPageFragment as IntroFragment
import app.ui.callbacks.LanguageContinueJob as LanguageClickAdBlock
import app.nativebanner.NativeBannerAdHelper as NativeBannerHolder
import network.ConnectivityUtil
import ads.AdsStorageHolder
import threading.MainThreadExecutor

class AdEventTask(
    @JvmField val target: Any,
    @JvmField val kind: Int // 0 = resume ad manager, 1 = ad controller, 2 = native banner holder, 3 = activity, 4 = language screen, 5 = intro page, 6 = ad storage
) : ads.AdListener() {

    /**
     * Wrapping a bare activity picks kind 3, so only the activity branches below react for this
     * instance.
     */
    constructor(activity: Activity) : this(activity, 3)

    override fun onAdLoaded(ad: LoadedAd) {
        when (kind) {
            0 -> {
                Log.d("AOM", "ResumeAd onAdLoaded.")
                val manager = target as ResumeAdManager
                // loadedAd and loadTimeMillis are what ResumeAdManager.loadAd and onStart compare
                // against their four-hour window, so both must be written together.
                manager.loadedAd = ad
                manager.loadTimeMillis = com.android.billingclient.api.a_2.c()
            }
            1 -> {
                val task = target as AdController
                // The ad is stored before the emitter and onActivityReady run, so both of them
                // already see it.
                task.ad = ad
                CoroutineUtils.launch(
                    task.lifecycleOwner.lifecycleScope, null, null, { LoadedStateEmitter(task).run() },
                    3
                )
                // The ad is shown at once only when the task reports loaded and its config asks
                // for auto-show; otherwise each listener gets onAdReady and decides for itself.
                if (task.isLoaded && task.config.autoShow) {
                    AdController.onActivityReady(task, task.activity)
                } else {
                    for (listener in task.listeners) {
                        listener.onAdReady()
                    }
                }
            }
        }
    }

    override fun onAdStored(ad: LoadedAd) {
        // Each stored ad lowers requestCount by one and joins the temporary native list; for
        // example, three stored callbacks take a count of 3 down to 0.
        if (kind == 6) {
            val storage = target as AdsStorage
            storage.requestCount = storage.requestCount - 1
            storage._storageTempNativeAds.add(ad)
        }
    }

    override fun onAdReloaded() {
        when (kind) {
            3 -> {
                // The remote launch needs both connectivity and remote data; offline or without
                // remote data the local launch runs instead, and backup preloading follows in
                // either case.
                if (ConnectivityUtil.isOnline() && AppConfig.current.remoteData != null) {
                    AppConfig.launchRemote(target as Activity)
                } else {
                    AppConfig.launchLocal(target as Activity)
                }
                val storage = AdsStorageHolder.getAdsStorage()
                storage.preloadInterBackup(target as Activity)
                storage.preloadNativeBackup(target as Activity)
            }
        }
    }

    /**
     * Same flow as the kind 1 path of onAdLoaded, except that the state is emitted through
     * RetryStateEmitter.
     */
    override fun onAdLoadedNative(ad: LoadedAd) {
        if (kind == 1) {
            val task = target as AdController
            task.ad = ad
            CoroutineUtils.launch(
                task.lifecycleOwner.lifecycleScope, null, null, { RetryStateEmitter(task).run() },
                3
            )
            if (task.isLoaded && task.config.autoShow) {
                AdController.onActivityReady(task, task.activity)
            } else {
                for (listener in task.listeners) {
                    listener.onAdReady()
                }
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            // Every controller listener receives NativeEvent(10) through forEachListener.
            1 -> (target as AdController).forEachListener { NativeEvent(10)(it) }
            2 -> {
                (target as NativeBannerHolder).listeners
            }
        }
    }

    override fun runPrimaryAction() {
        when (kind) {
            // Every controller listener receives NativeEvent(8).
            1 -> (target as AdController).forEachListener { NativeEvent(8)(it) }
            4 -> {
                val activity = target as LanguageActivity
                j_2.q(activity, "Language_Click_Ad")
                val ads = (activity.binding as ActivityLanguageBinding).confirmButton
                // The click job is launched only while the confirm button is disabled; an enabled
                // button leaves this callback with nothing further to do.
                if (!ads.isEnabled) {
                    CoroutineUtils.launch(
                        activity.lifecycleScope, null, null,
                        LanguageClickAdBlock(activity, null),
                        3
                    )
                }
            }
        }
    }

    /**
     * Same remote-or-local launch and backup preload as onAdReloaded, for the activity kind.
     */
    override fun onResumeShow() {
        if (kind == 3) {
            if (ConnectivityUtil.isOnline() && AppConfig.current.remoteData != null) {
                AppConfig.launchRemote(target as Activity)
            } else {
                AppConfig.launchLocal(target as Activity)
            }
            val storage = AdsStorageHolder.getAdsStorage()
            storage.preloadInterBackup(target as Activity)
            storage.preloadNativeBackup(target as Activity)
        }
    }

    override fun onAdCancelled() {
        if (kind == 1) {
            val task = target as AdController
            for (listener in task.listeners) {
            }
            // Dismisses the dialog and emits the closed state before any pending show job is
            // cancelled.
            task.dialog.dismiss()
            CoroutineUtils.launch(
                task.lifecycleOwner.lifecycleScope, null, null, { ClosedStateEmitter(task).run() },
                3
            )
            val job = task.showJob
            // showJob may be null when no show was scheduled, so cancel runs only when a job
            // exists.
            if (job != null) {
                job.cancel(null)
            }
        }
    }

    /**
     * Runs the same configuration launch and preload sequence as onResumeShow once an ad has been
     * dismissed.
     */
    override fun onAdDismissedAfter() {
        when (kind) {
            3 -> {
                if (ConnectivityUtil.isOnline() && AppConfig.current.remoteData != null) {
                    AppConfig.launchRemote(target as Activity)
                } else {
                    AppConfig.launchLocal(target as Activity)
                }
                val storage = AdsStorageHolder.getAdsStorage()
                storage.preloadInterBackup(target as Activity)
                storage.preloadNativeBackup(target as Activity)
            }
        }
    }

    override fun onAdFailedToShow(error: AdError?) {
        when (kind) {
            1 -> {
                val task = target as AdController
                task.dialog.dismiss()
                CoroutineUtils.launch(
                    task.lifecycleOwner.lifecycleScope, null, null,
                    { FailedStateEmitter(task).run() },
                    3
                )
                // Config types 0 and 2 post AdStateLambda(task, 2) to the main thread; every other
                // type notifies its listeners' onAdDismissedAfter directly.
                if (task.config.type == 0 || task.config.type == 2) {
                    ResumeAdManager.lazyInstance
                    MainThreadExecutor.get().post { AdStateLambda(task, 2)() }
                } else {
                    for (listener in task.listeners) {
                        listener.onAdDismissedAfter()
                    }
                }
            }
            5 -> {
                val fragment = target as IntroFragment
                // The Next button is made visible unless this is the last intro page; with 4
                // pages, indices 0 to 2 show it and index 3 leaves it unchanged. introConfig!!
                // throws when no intro config is set.
                if (fragment.getIndex() != AppConfig.current.introConfig!!.pages().size - 1) {
                    fragment.getBinding().btnNext.visibility = View.VISIBLE
                }
            }
            2 -> {
                val holder = target as NativeBannerHolder
                holder.listeners
            }
        }
    }

    override fun onAdReady() {
        // The cast throws if showOnReady holds something other than a Boolean. Unlike
        // onResumeShow, this path starts only the remote launch, preloads nothing, and does
        // nothing when offline or without remote data.
        if (kind == 3 && ConnectivityUtil.showOnReady.value as Boolean) {
            if (ConnectivityUtil.isOnline() && AppConfig.current.remoteData != null) {
                AppConfig.launchRemote(target as Activity)
            }
        }
    }

    override fun onAdClosed() {
        // Every controller listener receives NativeEvent(9).
        if (kind == 1) {
            (target as AdController).forEachListener { NativeEvent(9)(it) }
        }
    }

    override fun onAdFailedToLoad(error: AdError?) {
        when (kind) {
            0 -> {
                // A null error logs "null", while an error that has no message logs "unknown
                // error".
                val message = if (error != null) error.message ?: "unknown error" else null
                Log.d("AOM", "ResumeAd onAdFailedToLoad :: " + message)
                target as ResumeAdManager
            }
            1 -> {
                val task = target as AdController
                // Mirrors onAdFailedToShow: types 0 and 2 post AdStateLambda(task, 3), and the
                // other types call each listener's onAdReloaded.
                if (task.config.type == 0 || task.config.type == 2) {
                    ResumeAdManager.lazyInstance
                    MainThreadExecutor.get().post { AdStateLambda(task, 3)() }
                } else {
                    for (listener in task.listeners) {
                        listener.onAdReloaded()
                    }
                }
            }
            5 -> {
                // Same last-page check as in onAdFailedToShow, so the user can still move past a
                // page whose ad did not load.
                val fragment = target as IntroFragment
                if (fragment.getIndex() != AppConfig.current.introConfig!!.pages().size - 1) {
                    fragment.getBinding().btnNext.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Like onAdCancelled, but it emits the idle state through IdleStateEmitter instead of the
     * closed state.
     */
    override fun onAdExpired() {
        if (kind == 1) {
            val task = target as AdController
            task.dialog.dismiss()
            CoroutineUtils.launch(
                task.lifecycleOwner.lifecycleScope, null, null, { IdleStateEmitter(task).run() },
                3
            )
            val job = task.showJob
            if (job != null) {
                job.cancel(null)
            }
        }
    }

}
