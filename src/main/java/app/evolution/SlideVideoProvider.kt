/*
 * Supplies one of three objects for SlideVideoFragment by providerType: 0 gives an
 * InterstitialAdHelper with the slide-video interstitial params, 1 gives a NativeBannerAdHelper
 * wired to the binding's container and shimmers, and any other value gives a
 * SlideVideoBackCallback.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import com.facebook.shimmer.ShimmerFrameLayout
import ads.AdLazyHolder
import ads.interstitial.flow.InterstitialAdHelper
import ads.interstitial.flow.InterstitialAdParams
import app.nativebanner.BannerConfig
import app.nativebanner.NativeBannerAdHelper
import app.ui.binding.ViewPagerBinding

class SlideVideoProvider(
    private val fragment: SlideVideoFragment,
    private val providerType: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (providerType) {
            0 -> createInterstitialAdHelper()
            1 -> createNativeBannerAdHelper()
            else -> createBackCallback()
        }
    }

    private fun createInterstitialAdHelper(): Any {
        // The lazy value is cast to InterstitialAdParams, and any other type throws
        // ClassCastException.
        val adParams = AdLazyHolder.interSlideVideoLazy.value
        return InterstitialAdHelper(
            fragment.activity,
            fragment,
            adParams as InterstitialAdParams
        )
    }

    private fun createNativeBannerAdHelper(): Any {
        val adConfig = AdLazyHolder.adsSlideVideoLazy.value
        // requireActivity throws when the fragment is detached, unlike the nullable activity
        // passed to the interstitial helper.
        val helper = NativeBannerAdHelper(
            fragment.requireActivity(),
            fragment,
            adConfig as BannerConfig
        )

        (fragment.binding as ViewPagerBinding?)?.let { binding ->
            val container = binding.frameC

            // The top and bottom containers are both bound to the same frameC view; a null binding
            // returns the helper with no views bound.
            helper.bindBottomContainer(container)
            helper.bindTopShimmer(binding.bindingI.shimmer as ShimmerFrameLayout)
            helper.bindTopContainer(container)
            helper.bindBottomShimmer(binding.bindingJ.shimmer as ShimmerFrameLayout)
        }

        return helper
    }

    private fun createBackCallback(): Any {
        return SlideVideoBackCallback(fragment)
    }
}
