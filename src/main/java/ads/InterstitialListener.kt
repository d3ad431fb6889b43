/*
 * Reacts to the end of an interstitial showing. On a close or a failed show it clears the
 * "type_inter_evolution" slot with setValue and runs the matching caller callback. When
 * preloadNext is set, it also queues InterstitialPreloadTask on the main looper 200 ms later. Only
 * a close stamps lastShowAdsInter with the current time. kind picks the number passed to the
 * preload task and decides whether the callbacks are invoked with !! or only when non-null.
 */
package ads

import ads.AdListener
import ads.interstitial.flow.InterstitialAdHelper
import android.os.Handler
import android.os.Looper
import ads.AdError
import com.tellarex.ads.control.adstorage.AdsStorage

// kind 0 expects both callbacks to be set; other kinds accept missing callbacks.
internal class InterstitialListener(
    private val adsStorage: AdsStorage,
    private val preloadNext: Boolean,
    private val onClosed: (() -> Unit)?,
    private val helper: InterstitialAdHelper,
    private val onFailed: (() -> Unit)?,
    private val kind: Int
) : AdListener() {
    override fun onAdClosed() {
        when (kind) {
            0 -> {
                adsStorage.storageInterAds["type_inter_evolution"]!!.setValue(null)
                adsStorage.lastShowAdsInter = System.currentTimeMillis()
                if (preloadNext) {
                    // The task is only queued here, so the callback below is invoked before the
                    // new preload starts.
                    Handler(Looper.getMainLooper()).postDelayed(InterstitialPreloadTask(adsStorage, helper, 3), 200L)
                }
                adsStorage.log("onAdClosed: type_inter_evolution")
                // With kind 0, a null onClosed throws after the slot is cleared, the time is
                // stamped and the preload is queued.
                onClosed!!.invoke()
            }
            else -> {
                adsStorage.storageInterAds["type_inter_evolution"]!!.setValue(null)
                adsStorage.lastShowAdsInter = System.currentTimeMillis()
                if (preloadNext) {
                    Handler(Looper.getMainLooper()).postDelayed(InterstitialPreloadTask(adsStorage, helper, 5), 200L)
                }
                adsStorage.log("onAdClosed: type_inter_evolution")
                if (onClosed != null) {
                    onClosed.invoke()
                }
            }
        }
    }

    override fun onAdFailedToShow(adError: AdError) {
        when (kind) {
            0 -> {
                adsStorage.log("onAdFailedToShow: type_inter_evolution")
                adsStorage.storageInterAds["type_inter_evolution"]!!.setValue(null)
                if (preloadNext) {
                    Handler(Looper.getMainLooper()).postDelayed(InterstitialPreloadTask(adsStorage, helper, 2), 200L)
                }
                onFailed!!.invoke()
            }
            else -> {
                adsStorage.log("onAdFailedToShow: type_inter_evolution")
                adsStorage.storageInterAds["type_inter_evolution"]!!.setValue(null)
                if (preloadNext) {
                    Handler(Looper.getMainLooper()).postDelayed(InterstitialPreloadTask(adsStorage, helper, 4), 200L)
                }
                if (onFailed != null) {
                    onFailed.invoke()
                }
            }
        }
    }
}
