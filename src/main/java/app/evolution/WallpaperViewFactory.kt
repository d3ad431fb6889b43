/*
 * Builds one of three results for a WallpaperFragment by kind: kind 0 creates a
 * NativeBannerAdHelper for the nativeWallpaper ad and binds it to the fragment's ad frame and two
 * shimmer views, kind 1 returns a WallpaperBackCallback, and any other kind refreshes the
 * fragment's content and returns Unit.
 */
package app.evolution

import ads.AdLazyHolder
import app.nativebanner.NativeBannerAdHelper
import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import com.facebook.shimmer.ShimmerFrameLayout

class WallpaperViewFactory(private val fragment: WallpaperFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val c = fragment
                val adHelper = NativeBannerAdHelper(c.requireActivity(), c, AdLazyHolder.nativeWallpaper.value)
                // The helper is returned whether or not the binding exists; the return inside
                // apply leaves invoke directly.
                c.binding?.apply {
                    adHelper.bindBottomContainer(frameOne)
                    adHelper.bindTopShimmer(bindingN.shimmerTop as ShimmerFrameLayout)
                    adHelper.bindTopContainer(frameOne)
                    adHelper.bindBottomShimmer(bindingM.shimmerLayout as ShimmerFrameLayout)
                    return adHelper
                }
                return adHelper
            }

            1 -> {
                val c = fragment
                return WallpaperBackCallback(c)
            }

            else -> {
                val c = fragment
                c.refreshContent()
                return Unit
            }
        }
    }
}
