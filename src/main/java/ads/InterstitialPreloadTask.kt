package ads

import interstitial.InterstitialAdHelper
import com.tellarex.ads.control.adstorage.AdsStorage

// Runnable whose work depends on kind: 0 and 1 run storage callbacks, other kinds preload the interstitial again.
class InterstitialPreloadTask(
    private val adsStorage: AdsStorage,
    private val helper: InterstitialAdHelper,
    private val kind: Int
) : Runnable {
    /**
     * Kind 0 and 1 only hand the helper to storage; every other value, including the 2 to 5 posted
     * by InterstitialListener, preloads again.
     */
    override fun run() {
        when (kind) {
            0 -> {
                adsStorage.interResultCallback(helper)
            }
            1 -> {
                adsStorage.interEvolutionCallback(helper)
            }
            else -> {
                // The preload always targets the "type_inter_evolution" slot, the same key
                // InterstitialListener clears.
                adsStorage.preloadInter(helper.activity, "type_inter_evolution", helper.config.adUnitIds, helper.config.enabled, helper.config.type)
            }
        }
    }
}
