/*
 * The placement's type feeds BaseAdManager, so isAllowed follows InterstitialAdParams.type.
 * setListener must come before loadAd, which hands over whatever listener is set at that moment,
 * null if none.
 */
package ads.interstitial.flow

import ads.AdListener
import ads.core.AdConfig
import ads.core.BaseAdManager
import adstate.ShowRequest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.ads2.AdController2
import com.tellarex.ads.control.adstorage.AdsStorage

/**
 * Shows the stored interstitial of a screen (AdsStorage.showInter) and preloads the next one into
 * the "type_inter_evolution" slot.
 */
class InterstitialAdHelper(
    val activity: FragmentActivity?,
    val lifecycleOwner: LifecycleOwner,
    val config: InterstitialAdParams,
) : BaseAdManager(activity, lifecycleOwner, object : AdConfig {
    override val type: Int get() = config.type
}) {
    private var listener: AdListener? = null

    fun setListener(listener: AdListener) {
        this.listener = listener
    }

    /** Shows the requested ad; its show, close and failure callbacks go to the listener set before. */
    fun loadAd(request: ShowRequest) {
        // A new AdController2 is built on each call; request.ad must already be loaded.
        AdController2(12).showInterstitialAd(activity, request.ad, listener)
    }

    fun preload() {
        // The slot key is fixed, so every instance preloads into the same slot.
        AdsStorage.instance.preloadInter(activity, "type_inter_evolution", config.idListWaterfall, config.useCache, config.type)
    }
}
