/*
 * Bundles several download-screen actions into one no-argument function object, and id picks which
 * one runs when it is invoked. Ids 0 and 1 build and return helper objects: a native banner helper
 * bound to the download panel views, and a back callback. Every other id acts on the fragment and
 * returns Unit. Other handlers create instances with fixed ids, so id 3 schedules id 6 (the
 * default branch) after a rewarded ad, and ids 2 and 5 run after an interstitial.
 */
package app.evolution

import ads.AdLazyHolder
import app.nativebanner.NativeBannerAdHelper
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.DownloadPanelBinding
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.tellarex.ads.control.adstorage.AdsStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadActionLambda(
    private val fragment: DownloadFragment,
    private val id: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (id) {
            0 -> {
                // The binding is nullable; when it is null the helper is still returned, just with
                // no containers or shimmers bound.
                return NativeBannerAdHelper(
                    fragment.requireActivity(),
                    fragment,
                    AdLazyHolder.adsDownloadLazy.value as app.nativebanner.BannerConfig
                ).apply {
                    (fragment.binding as DownloadPanelBinding?)?.let { b ->
                        bindBottomContainer(b.frameOne)
                        bindTopShimmer(b.footerBinding.shimmerTop as ShimmerFrameLayout)
                        bindTopContainer(b.frameOne)
                        bindBottomShimmer(b.headerBinding.shimmerBottom as ShimmerFrameLayout)
                    }
                }
            }

            1 -> return DownloadBackCallback(fragment)
            2 -> fragment.popWithResult(NavHostFragment.findNavController(fragment), true)
            3 -> {
                // Use a preloaded rewarded ad if there is one, otherwise start the delayed loader
                if (AdsStorage.instance.getPreloadRewarded("type_rewarded_download") != null) {
                    fragment.showRewardedAd(DownloadActionLambda(fragment, 6))
                } else {
                    // Cancelling the previous job first means a repeated tap replaces the running
                    // loader instead of starting a second one alongside it.
                    fragment.downloadJob?.cancel()
                    fragment.downloadJob = CoroutineScope(Dispatchers.Main).launch {
                        downloadDelayedLoader(fragment)
                    }
                }
            }

            4 -> fragment.downloadVideo()
            5 -> fragment.popWithResult(NavHostFragment.findNavController(fragment), false)
            else -> {
                // Default branch, reached through id 6 after the rewarded ad: starts the download,
                // then asks the fragment to show a native or banner ad.
                fragment.downloadVideo()
                fragment.showNativeOrBannerAd()
            }
        }
        // The side-effect branches fall through to here, so callers that expect an object should
        // use only ids 0 and 1.
        return Unit
    }
}
