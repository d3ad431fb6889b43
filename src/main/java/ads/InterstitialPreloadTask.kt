package ads

import ads.interstitial.flow.InterstitialAdHelper
import com.tellarex.ads.control.adstorage.AdsStorage

// Runnable that preloads the interstitial again; kinds 0 and 1 are the reloads after a missing ad, the others those after a close or failed show.
class InterstitialPreloadTask(
    private val adsStorage: AdsStorage,
    private val helper: InterstitialAdHelper,
    private val kind: Int
) : Runnable {
    /**
     * Every kind, including the 2 to 5 posted by InterstitialListener, preloads again.
     */
    override fun run() {
        when (kind) {
            0 -> {
                adsStorage.preloadInter(helper.activity, "type_inter_evolution", helper.config.idListWaterfall, helper.config.useCache, helper.config.type)
            }
            1 -> {
                adsStorage.preloadInter(helper.activity, "type_inter_evolution", helper.config.idListWaterfall, helper.config.useCache, helper.config.type)
            }
            else -> {
                // The preload always targets the "type_inter_evolution" slot, the same key
                // InterstitialListener clears.
                adsStorage.preloadInter(helper.activity, "type_inter_evolution", helper.config.idListWaterfall, helper.config.useCache, helper.config.type)
            }
        }
    }
}
