/*
 * Bridges ad SDK callbacks to BannerAdManager. Loads and shows are given a type 1 instance, which
 * passes each callback to every listener in the manager's list. That list starts with a type 0
 * instance, so each forwarded callback also reaches a type 0 branch. That branch stores the loaded
 * ad and emits state, but only while isAdActive is set.
 */
package ads.banner

import ads.AdListener
import ads.AdError
import ads.LoadedAd
import ads.state.AdRequestEvent
import ads.state.ShowAdEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Type 0 drives the manager's own state, type 1 forwards callbacks to the registered listeners.
 */
internal class BannerAdListener internal constructor(
    private val owner: BannerAdManager, private val type: Int
) : AdListener() {

    override fun onAdImpression() {
        when (type) {
            0 -> {
                System.currentTimeMillis()
            }
            else -> owner.forEachListener { l -> l.onAdImpression() }
        }
    }

    override fun onAdClicked() {
        when (type) {
            1 -> {
                owner.forEachListener { l -> l.onAdClicked() }
            }
        }
    }

    override fun onAdClosed() {
        when (type) {
            1 -> {
                owner.forEachListener { l -> l.onAdClosed() }
            }
        }
    }

    /**
     * On a failed load, type 0 hides the banner only after requestAd has marked the manager
     * active, so a failure before any request changes no state.
     */
    override fun onAdFailedToLoad(error: AdError) {
        when (type) {
            0 -> {
                if (owner.isAdActive.get()) owner.lifecycleOwner.lifecycleScope.launch {
                    owner.stateFlow.emit(ShowAdEvent.HideEvent)
                }
            }
            else -> owner.forEachListener { l -> l.onAdFailedToLoad(error) }
        }
    }

    override fun onAdFailedToShow(error: AdError) {
        when (type) {
            1 -> {
                owner.forEachListener { l -> l.onAdFailedToShow(error) }
            }
        }
    }

    override fun onAdLoaded(loaded: LoadedAd) {
        when (type) {
            0 -> {
                // pendingAd is set before AdLoaded is emitted, so requestAd, which skips
                // RequestAdEvent while a stored ad exists, already sees it.
                if (owner.isAdActive.get()) owner.lifecycleOwner.lifecycleScope.launch {
                    owner.pendingAd = loaded
                    owner.stateFlow.emit(AdRequestEvent.AdLoaded(loaded))
                }
            }
            else -> {
                owner.listeners.forEach {
                    it.onAdLoaded(loaded)
                }
            }
        }
    }

}
