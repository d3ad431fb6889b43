/*
 * Chooses by kind what to build when the lazy is first read; the caller casts the result to the
 * type it expects.
 */
package app.evolution

import ads.AdLazyHolder
import ads.interstitial.flow.InterstitialAdParams
import ads.interstitial.flow.InterstitialAdHelper
import com.milerio.animal.aimix.utils.MediaCacheManager

/**
 * The lazy values of a slide-video page: kind 0 its interstitial helper, kind 1 the config of its
 * native ad, kind 2 the media cache manager its sources come from.
 */
class MediaFragmentLambda(private val page: PlayerController, private val kind: Int) : () -> Any {
    /**
     * Kind 2 calls requireContext, so reading it while the page is detached throws; any kind other
     * than 0 or 1 gives the cache manager.
     */
    override fun invoke(): Any = when (kind) {
        0 -> InterstitialAdHelper(page.activity, page, AdLazyHolder.interSlideVideoLazy.value as InterstitialAdParams)
        // Reads the shared lazy, so every page gets the same config object.
        1 -> AdLazyHolder.waterfallCategoryLazy.value as Any
        else -> MediaCacheManager.getInstance(page.requireContext())
    }
}
