package app.evolution

import ads.AdLazyHolder
import app.nativebanner.BannerConfig
import app.nativebanner.NativeBannerAdHelper
import app.ui.binding.ListScreenBinding
import com.milerio.animal.aimix.ui.fragments.SeeMoreFragment
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Provides the see-more screen's native banner ad helper (id 0) or its [SeeMoreBackCallback].
 */
class SeeMoreAdsProvider(
  private val fragment: SeeMoreFragment,
  private val id: Int
) : () -> Any {
  /**
   * Return type is Any, so callers must cast to the helper or the callback themselves.
   */
  override fun invoke(): Any {
    when (id) {
      0 -> return run {
        var activity = fragment.requireActivity()
        // Built from the see-more settings and both see-more ad unit lists.
        val config = AdLazyHolder.bannerSeeMoreLazy.value as BannerConfig
         var nativeBannerHelper = NativeBannerAdHelper(activity,fragment,config)
        var binding = fragment.binding as ListScreenBinding?
        nativeBannerHelper.run {
            // When binding is null, the helper is still returned, with no containers or shimmers
            // bound.
            if(binding!=null){
                // The top and bottom containers are both bound to the same ad frame (frameA).
                bindTopContainer(binding.frameA)
                bindBottomShimmer(binding.bindingI.shimmer as ShimmerFrameLayout)
                bindBottomContainer(binding.frameA)
                bindTopShimmer(binding.bindingH.shimmer as ShimmerFrameLayout)
            }
       }
        return nativeBannerHelper
      }
     else -> return SeeMoreBackCallback(fragment)
    }
  }
}
