/*
 * Builds one of two objects for the character-choosing fragment by kind: kind 0 creates a
 * NativeBannerAdHelper for the nativeChooseCharacter ad and wires it to the fragment's views, and
 * any other kind returns a ChooseCharacterBackCallback for that fragment.
 */
package app.evolution

import ads.AdLazyHolder
import app.nativebanner.NativeBannerAdHelper
import com.milerio.animal.aimix.ui.fragments.ChooseCharacterFragment
import com.facebook.shimmer.ShimmerFrameLayout

class ChooseCharacterViewFactory(private val fragment: ChooseCharacterFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val c = fragment
                val adHelper = NativeBannerAdHelper(c.requireActivity(), c, AdLazyHolder.nativeChooseCharacter.value)
                // If the binding is null, the helper is still returned, just without any views
                // bound.
                c.binding?.apply {
                    adHelper.bindBottomContainer(frameOne)
                    adHelper.bindTopShimmer(navBinding.shimmerTop as ShimmerFrameLayout)
                    adHelper.bindTopContainer(frameOne)
                    adHelper.bindBottomShimmer(toolbarBinding.shimmerLayout as ShimmerFrameLayout)
                }
                return adHelper
            }

            else -> {
                val c = fragment
                return ChooseCharacterBackCallback(c)
            }
        }
    }

}
