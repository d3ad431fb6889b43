package ads

import app.rewarded.RewardedAdController
import com.tellarex.ads.control.adstorage.AdsStorage

// Runnable whose work depends on kind: 0 runs the storage's download callback, other kinds preload the rewarded ad again.
class RewardedPreloadTask(
    private val adsStorage: AdsStorage,
    private val helper: RewardedAdController,
    private val kind: Int
) : Runnable {
    /**
     * Kinds 1 and any other value do the same preload; only 0 differs, so a new kind number falls
     * through to a preload.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Hands the whole helper to storage; the preload path reads activity and config
                // from the same helper.
                adsStorage.rewardedDownloadCallback(helper)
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
