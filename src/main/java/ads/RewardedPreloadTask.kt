package ads

import app.rewarded.RewardedAdController
import com.tellarex.ads.control.adstorage.AdsStorage

// Runnable that preloads the rewarded ad again; kind 0 is the reload after a missing ad, the others those after a close or failed show.
class RewardedPreloadTask(
    private val adsStorage: AdsStorage,
    private val helper: RewardedAdController,
    private val kind: Int
) : Runnable {
    /**
     * Every kind does the same preload, so a new kind number also preloads.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The preload path reads activity and config from the helper.
                adsStorage.preloadReward(helper.activity, "type_rewarded_download", helper.config.enabled, helper.config.idListWaterfall, helper.config.type)
            }
            1 -> {
                adsStorage.preloadReward(helper.activity, "type_rewarded_download", helper.config.enabled, helper.config.idListWaterfall, helper.config.type)
            }
            else -> {
                adsStorage.preloadReward(helper.activity, "type_rewarded_download", helper.config.enabled, helper.config.idListWaterfall, helper.config.type)
            }
        }
    }
}
