/*
 * Adapts ad callbacks for NativeBannerAdHelper, with kind selecting the role. Kind 1 is handed to
 * loaders and forwards loads, clicks, impressions and request failures to the helper's listeners,
 * falling back to a stored backup ad when a load fails. Kind 0 sits in that list and, while the
 * helper's loading flag is set, turns forwarded results into Primary or Secondary states or a
 * retry. Kind 2 emits cached banner loads as AdLoadedState, and kinds 3 to 5 trigger a preload
 * through AdsStorage and then remove themselves from the list.
 */
package app.nativebanner

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.tellarex.ads.control.adstorage.AdsStorage
import ads.AdListener
import ads.LoadedAd
import ads.AdError
import kotlinx.coroutines.launch

class NativeBannerListener(
    private val helper: NativeBannerAdHelper,
    private val kind: Int
) : AdListener() {

    override fun onAdLoaded(ad: LoadedAd) {
        when (kind) {
            0 -> {
                // Loaded banners go to the bottom slot as Secondary, and when the loading flag is
                // clear the result is dropped.
                if (helper.isLoading.get()) {
                    helper.lifecycleOwner.lifecycleScope.launch {
                        helper.stateFlow.emit(NativeState.Secondary(ad = ad))
                    }
                }
            }
            // forwards to the registered listeners
            1 -> {
                helper.listeners.forEach { it.onAdLoaded(ad) }
            }
            2 -> {
                if (helper.isLoading.get()) {
                    helper.lifecycleOwner.lifecycleScope.launch {
                        EmitAdLoadedCoroutine(helper, ad).invokeSuspend()
                    }
                }
            }
        }
    }

    override fun onAdFailedToLoad(error: AdError) {
        // Kind 2 has no branch here, so a failed cached load changes nothing.
        when (kind) {
            // nothing loaded yet: retry
            0 -> {
                // Retries the banner load only while loading is set and both slots are empty, so
                // an ad in either slot stops the retry.
                if (helper.isLoading.get() && helper.primaryAd == null && helper.secondaryAd == null) {
                    helper.lifecycleOwner.lifecycleScope.launch { helper.loadFirstAd() }
                }
            }
            // falls back to the stored backup ad, if any
            1 -> {
                // A stored backup is routed back through requestNativeAds as NativeResult.Loaded,
                // which shows it in the slot chosen by config.mode. Listeners hear of the failure
                // only when no backup exists.
                val proxy = AdsStorage.instance.getNativeBackup(helper.activity)
                if (proxy != null) {
                    helper.requestNativeAds(NativeResult.Loaded(proxy))
                } else {
                    helper.listeners.forEach { it.onAdFailed(error) }
                }
            }
        }
    }

    override fun onAdClicked() {
        when (kind) {
            // Only kind 1 forwards clicks, and other kinds ignore them.
            1 -> helper.dispatchToListeners { it.onAdClicked() }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            1 -> helper.dispatchToListeners { it.onAdImpression() }
            // preloads the next ad
            3 -> {
                Log.d("AdsStorage", "onAdImpression")
                AdsStorage.instance.preloadNativeOrBanner(
                    helper.activity,
                    helper.config.nativeIds,
                    helper.config.nativeType,
                    helper.config.bannerIds,
                    helper.config.bannerType,
                    helper.config.highPriority,
                    helper.config.placement,
                    helper.config.placement,
                    true
                )
                // Removing the listener makes the preload happen once per listener. An impression
                // forwarded by a kind 1 listener reaches it during a forEach, which the list's
                // copy-on-write iteration tolerates.
                helper.listeners.remove(this)
            }
            4, 5 -> {
                AdsStorage.instance.preloadNativeOrBanner(
                    helper.activity,
                    helper.config.nativeIds,
                    helper.config.nativeType,
                    helper.config.bannerIds,
                    helper.config.bannerType,
                    helper.config.highPriority,
                    helper.config.placement,
                    helper.config.placement,
                    true
                )
                helper.listeners.remove(this)
            }
        }
    }

    override fun onAdRequestFailed(error: AdError) {
        when (kind) {
            1 -> helper.dispatchToListeners { it.onAdRequestFailed(error) }
            // preloads the next ad
            3, 4, 5 -> {
                // The first request failure or impression triggers the preload and removes the
                // listener, so the other callback no longer reaches it through the list.
                AdsStorage.instance.preloadNativeOrBanner(
                    helper.activity,
                    helper.config.nativeIds,
                    helper.config.nativeType,
                    helper.config.bannerIds,
                    helper.config.bannerType,
                    helper.config.highPriority,
                    helper.config.placement,
                    helper.config.placement,
                    true
                )
                helper.listeners.remove(this)
            }
        }
    }

    override fun onNativeAdLoaded(ad: LoadedAd) {
        when (kind) {
            0 -> {
                if (helper.isLoading.get()) {
                    // primaryAd is set before the launched emission runs, so a NoAd handled in
                    // between already sees the top slot filled.
                    helper.primaryAd = ad
                    Log.d("NativeBannerAdHelper", "Native ad loaded")
                    helper.lifecycleOwner.lifecycleScope.launch {
                        helper.stateFlow.emit(NativeState.Primary(ad = ad))
                    }
                }
            }
            // forwards to the registered listeners
            1 -> helper.listeners.forEach { it.onNativeAdLoaded(ad) }
        }
    }
}
