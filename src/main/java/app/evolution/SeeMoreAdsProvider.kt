package app.evolution

import app.nativebanner.AdConfig
import app.nativebanner.NativeBannerAdHelper
import app.ui.binding.ListScreenBinding
import ads.AdSettings
import ads.AdUnits
import com.milerio.animal.aimix.ui.fragments.SeeMoreFragment
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Provides the see-more screen's native banner ad helper (id 0) or its [SeeMoreFragmentCallback].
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
        var activity = fragment.getActivity();
        // Built from the see-more settings and both see-more ad unit lists.
        val config = AdConfig(
            "type_ads_see_more",AdSettings.seeMoreAdsMode,
            AdSettings.bannerSeeMoreType,AdSettings.nativeSeeMoreType
            ,
            AdSettings.pickNativeLayout(2131558467, 2131558483)
            , AdSettings.waterfallSeeMore,AdUnits.seeMoreAdUnits
            ,AdUnits.seeMoreSecondAdUnits
           )
         var nativeBannerHelper = NativeBannerAdHelper(activity,fragment,config)
        var binding = fragment.binding as ListScreenBinding?
        nativeBannerHelper.run {
            // When binding is null, the helper is still returned, with no containers or shimmers
            // bound.
            if(binding!=null){
                // The top and bottom containers are both bound to the same adsFrame view.
                bindTopContainer(binding.adsFrame)
                bindBottomShimmer(binding.bottomShimmerLayout.shimmer as ShimmerFrameLayout)
                bindBottomContainer(binding.adsFrame)
                bindTopShimmer(binding.topShimmerLayout.shimmer as ShimmerFrameLayout)
            }
       }
        return nativeBannerHelper
      }
     else -> return SeeMoreFragmentCallback(fragment)
    }
  }
}
