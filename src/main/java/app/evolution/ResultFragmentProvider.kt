/*
 * Builds a result-screen object on demand, chosen by id: 1 yields a native banner helper bound to
 * the player screen views, 0 a playback callback, and any other id a back callback.
 */
package app.evolution

import ads.AdLazyHolder
import app.nativebanner.NativeBannerAdHelper
import app.ui.binding.PlayerScreenBinding
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Конкретные лямбды
 */
class ResultFragmentProvider<T>(
    private val fragment: ResultFragment,
    private val id: Int,
) : () -> T {

    /**
     * The cast to T is unchecked, so a caller that declares the wrong T fails only later, where
     * the value is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (id) {
            1 -> NativeBannerAdHelper(
                fragment.requireActivity(),
                fragment,
                AdLazyHolder.adsEvolutionLazy.value as app.nativebanner.BannerConfig
            ).apply {
                (fragment.binding as PlayerScreenBinding?)?.let { b ->
                    bindBottomContainer(b.frameE)
                    bindTopShimmer(b.bindingP.shimmerTop as ShimmerFrameLayout)
                    bindTopContainer(b.frameE)
                    bindBottomShimmer(b.bindingO.shimmerBottom as ShimmerFrameLayout)
                }
            }

            0 -> ResultPlaybackCallback(fragment)
            else -> ResultBackCallback(fragment)
        } as T
    }
}
