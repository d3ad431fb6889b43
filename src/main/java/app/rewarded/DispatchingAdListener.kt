/*
 * Routes ad events onto a RewardedAdController according to a kind flag. The controller keeps a
 * kind-0 instance in its own listener list. showRewardedAd creates a kind-1 instance for each show
 * attempt. The kind-1 instance emits state changes into the controller's flow from its lifecycle
 * scope and forwards each event to every registered listener, including that kind-0 instance.
 */
package app.rewarded

import ads.AdError
import ads.LoadedAd
import ads.AdListener
import adstate.Loaded
import adstate.ShowFailed
import adstate.Shown
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Kind 0 only records the loaded ad on the controller; kind 1 updates the
 * controller's state and forwards every event to its listeners.
 */
class DispatchingAdListener(
    val owner: RewardedAdController,
    val kind: Int,
) : AdListener() {

    /**
     * Any kind other than 0 takes the else branch here, while the other events act only for kind
     * 1. A load forwarded by kind 1 reaches the controller's kind-0 listener, which stores the ad
     * in rewardedAd.
     */
    override fun onAdLoaded(ad: LoadedAd?) {
        when (kind) {
            0 -> owner.rewardedAd = ad
            else -> {
                owner.lifecycleOwner.lifecycleScope.launch { owner.stateFlow.emit(Loaded) }
                owner.listeners.forEach { it.onAdLoaded(ad) }
            }
        }
    }

    override fun onAdFailedToShow(error: AdError?) {
        when (kind) {
            1 -> owner.listeners.forEach { it.onAdFailedToShow(error) }
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            1 -> {
                owner.listeners.forEach { it.onAdDismissed() }
                owner.rewardCallbacks?.onAdDismissed()
            }
        }
    }

    override fun onAdDismissed(error: AdError?) {
        when (kind) {
            1 -> {
                // Closes the loading dialog opened before the show attempt; reading value builds
                // the dialog if it does not exist yet.
                owner.lazyViewModel.value.dismiss()
                owner.lifecycleOwner.lifecycleScope.launch { owner.stateFlow.emit(ShowFailed) }
                owner.listeners.forEach { it.onAdDismissed(error) }
                owner.rewardCallbacks?.onAdDismissed(error)
            }
        }
    }

    override fun onAdShown() {
        when (kind) {
            1 -> {
                owner.lifecycleOwner.lifecycleScope.launch { owner.stateFlow.emit(Shown) }
                owner.listeners.forEach { it.onAdShown() }
            }
        }
    }

    override fun onAdClosed() {
        when (kind) {
            1 -> {
                owner.lazyViewModel.value.dismiss()
                owner.listeners.forEach { it.onAdClosed() }
            }
        }
    }

    override fun onAdClicked() {
        when (kind) {
            1 -> owner.listeners.forEach { it.onAdClicked() }
        }
    }
}
