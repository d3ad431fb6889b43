/*
 * Reacts to ad callbacks in one of three roles chosen by kind. Kind 1 is handed to the waterfall
 * loader and relays each callback to every listener of the controller. Kind 0 sits in that list
 * and turns load results into controller state. Any other kind preloads a native ad into storage
 * once an ad fails to show or is dismissed, then unregisters itself.
 */
package app.ads.nativeflow

import ads.AdListener
import ads.AdError
import ads.LoadedAd
import ads.AdsStorageHolder
import adstate.Loaded
import adstate.NotLoaded
import app.billing.NativeEvent
import androidx.lifecycle.lifecycleScope
import com.tellarex.ads.control.adstorage.AdsStorage
import kotlinx.coroutines.launch

class AdLoadListener(
    val controller: NativeAdController, val kind: Int
): AdListener() {

    override fun onAdClicked() {
        when(kind){
            1 -> { NativeAdController.notifyListeners(controller, NativeEvent(3)) }
            else -> {}
        }
    }

    override fun onAdFailedToLoad(error: AdError) {
        when(kind){
            // A kind-1 caller maps to onAdFailedToLoad and the kind-0 caller below maps to
            // onAdFailedToShow, so each failure reaches the listeners through the same callback it
            // arrived on.
            1 -> { NativeAdController.notifyListeners(controller, AdListenerCaller(error, 1)) }
            0 -> {
                // A failed reload leaves an already loaded ad in place. The flow only turns
                // NotLoaded when ads are enabled and nothing is loaded.
                if (controller.adsEnabled.get() && controller.currentAd == null) {
                    controller.fragment.lifecycleScope.launch {
                        controller.adFlow.emit(NotLoaded)
                    }
                }
            }
        }
    }

    private fun r(error: AdError) {
    }

    override fun onAdFailedToShow(error: AdError) {
        when(kind){
            1 -> { NativeAdController.notifyListeners(controller, AdListenerCaller(error,0)) }
            0 -> { }
            else -> {
                val storage: AdsStorage = AdsStorageHolder.getAdsStorage()
                storage.preloadNative(
                    controller.activity,
                    controller.config.tag,
                    controller.config.type,
                    controller.config.flag,
                    controller.config.idListWaterfall
                )
                // The list is copy-on-write, so this removal does not disturb a notifyListeners
                // loop that is calling this listener.
                controller.listeners.remove(this)
            }
        }
    }

    private fun s() {
    }

    override fun onAdDismissed() {
        when(kind){
            1 -> { NativeAdController.notifyListeners(controller, NativeEvent(2)) }
            0 -> { }
            else -> {
                val storage: AdsStorage = AdsStorageHolder.getAdsStorage()
                storage.preloadNative(
                    controller.activity,
                    controller.config.tag,
                    controller.config.type,
                    controller.config.flag,
                    controller.config.idListWaterfall
                )
                controller.listeners.remove(this)
            }
        }
    }

    override fun onAdLoaded(ad: LoadedAd) {
        when(kind){
            1 -> { for (listener in controller.listeners) { listener.onAdLoaded(ad) } }
            0 -> {
                if (controller.adsEnabled.get()) {
                    // currentAd is set at once, while the emit is launched in the fragment's scope
                    // because emit suspends and this callback does not.
                    controller.currentAd = ad
                    controller.fragment.lifecycleScope.launch {
                        controller.adFlow.emit(Loaded(ad))
                    }
                }
            }
        }
    }
}
