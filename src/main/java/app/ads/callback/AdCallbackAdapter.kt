/*
 * A single adapter implements several listener interfaces and picks what to do from the callback
 * invoked, plus `mode` in two of them. Each callback casts `target` and `extra` to the types it
 * expects, so a mismatched pair throws ClassCastException when that callback fires. The Max SDK
 * callback marks initialization done, wakes any waiting listener, then may set up resume ads.
 */
package app.ads.callback

import android.content.Context
import android.content.Intent
import android.util.Log
import app.config.AdConfig as AdsConfig
import app.listener.MaxInitCallback
import app.max.MaxInitState
import app.ads.ResumeAdManager as ResumeAdManagerProvider
import app.requests.IntentCompletion
import app.requests.PendingRequests
import com.milerio.animal.aimix.App
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.my.target.b_2
import com.my.target.k1_2
import com.my.target.kb_2
import com.my.target.l
import com.my.target.m_2
import com.my.target.n7_2
import com.my.target.nativeads.NativeAdLoader
import com.my.target.nativeads.NativeBannerAdLoader
import com.my.target.t_2

/**
 * Shared callback whose behavior for each callback type depends on [mode];
 * [target] and [extra] hold the objects the selected behavior works on.
 */
class AdCallbackAdapter(
    val mode: Int,
    val target: Any,
    val extra: Any,
) : k1_2,
    l.b_2,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    OnPaidEventListener,
    AppLovinSdk.SdkInitializationListener {
    /**
     * Mode 1 calls the loader's own instance method; any other mode calls the static
     * NativeBannerAdLoader.a, passing target as its first argument.
     */
    override fun a(noMediationAds: t_2, result: m_2) {
        when (mode) {
            1 -> (target as NativeAdLoader).a(
                extra as l,
                noMediationAds as n7_2,
                result
            )

            else -> NativeBannerAdLoader.a(
                target as NativeBannerAdLoader,
                extra as l,
                noMediationAds as n7_2,
                result
            )
        }
    }

    /**
     * The task's result and success are ignored; the Intent in extra is completed whenever the
     * task finishes.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as IntentCompletion).complete(extra as Intent)
    }

    /**
     * Mode 6 reads the ad unit and adapter name from an InterstitialAd, and every other mode reads
     * them from an AdManagerInterstitialAd. The `!!` throws if the response has no mediation
     * adapter class name.
     */
    override fun onPaidEvent(adValue: AdValue) {
        when (mode) {
            6 -> n_2.F(
                target as Context,
                adValue,
                (extra as InterstitialAd).adUnitId,
                (extra as InterstitialAd).responseInfo.mediationAdapterClassName!!,
                "INTERSTITIAL"
            )

            else -> n_2.F(
                target as Context,
                adValue,
                (extra as AdManagerInterstitialAd).adUnitId,
                (extra as AdManagerInterstitialAd).responseInfo.mediationAdapterClassName!!,
                "INTERSTITIAL"
            )
        }
    }

    override fun onSdkInitialized(sdkConfig: AppLovinSdkConfiguration) {
        (target as AdsConfig).run {
            Log.d("MaxRequest", "Max SDK initialized")
            // The flag is set before the pending callback runs, so that callback already sees the
            // SDK as initialized.
            MaxInitState.initialized = true
            MaxInitState.pendingCallback?.onSdkReady()
            // Returning here leaves the SDK marked ready but skips all resume ad setup.
            if (resumeAdsDisabled) return
            ResumeAdManagerProvider.getInstance().run {
                excludedClasses = resumeAdsExcludedActivities
                initialize(resumeAdId, extra as App)
            }
        }
    }

    /**
     * Removes the request keyed by extra while holding the PendingRequests lock, then returns the
     * same task so the chain continues with its original result.
     */
    override fun then(task: Task<Any?>): Any? = (target as PendingRequests).run {
        synchronized(this) {
            requests.remove(extra as String)
        }
        task
    }

    override fun a(data: Any?) {
        (target as kb_2).a(
            extra as kb_2.a_2,
            data as b_2
        )
    }
}
