// Stand-ins for the renamed ad SDK (not served): its ad objects, the lifecycle events they report and its logging; the stand-in SDK loads no ads, so the ad steps do nothing.
package com.renlarix.sdk

import android.util.Log
import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.network.model.AdmMediaType

class AdLifecycleEvent
class ExtendedAdType

interface AdLifecycleEventListener {
    @Throws(Throwable::class)
    fun onAdLifecycleEvent(event: AdLifecycleEvent?, type: ExtendedAdType?, extras: Map<*, *>?)
}

class AdController {
    fun onAdLifecycleEvent(event: AdLifecycleEvent?, type: ExtendedAdType?, extras: Map<*, *>?) {}
    companion object {
        fun b(type: AdmMediaType?): Any? = null
        fun d(type: AdmMediaType?): Any? = null
    }
}

class RenlaRixBannerAd { companion object { fun c(ad: RenlaRixBannerAd?): Any? = null } }

class RenlaRixInterstitialAd {
    companion object {
        fun d(ad: RenlaRixInterstitialAd?): Any? = null
        @JvmStatic fun e(ad: RenlaRixInterstitialAd?, markup: String?) {}
    }
}

class RenlaRixOmniAd {
    companion object {
        fun f(ad: RenlaRixOmniAd?): Any? = null
        @JvmStatic fun i(ad: RenlaRixOmniAd?, markup: String?) {}
    }
}

class RenlaRixRewardedAd {
    companion object {
        fun c(ad: RenlaRixRewardedAd?): Any? = null
        @JvmStatic fun d(ad: RenlaRixRewardedAd?, markup: String?) {}
    }
}

class RenlaRixImpl { companion object { fun a(impl: RenlaRixImpl?, result: Either<*, *>?): Any? = null } }

/** Logs exceptions the SDK catches. */
object StabilityHelper {
    @JvmStatic fun logException(source: Any?, ex: Throwable) { Log.w("StabilityHelper", source.toString(), ex) }
}

/** Debug log tagged with the caller's class. */
fun Any.logDebug(message: String) { Log.d(javaClass.simpleName, message) }
