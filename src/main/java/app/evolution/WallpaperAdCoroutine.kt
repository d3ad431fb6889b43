/*
 * Shows the evolution interstitial from the wallpaper screen. It builds a helper from the
 * fragment, its activity and the shared interstitial parameters, then cancels the calling scope.
 */
package app.evolution

import ads.AdLazyHolder
import ads.AdsStorageHolder
import ads.interstitial.flow.InterstitialAdHelper
import com.milerio.animal.aimix.ui.fragments.WallpaperFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun wallpaperAdCoroutine(
    scope: CoroutineScope,
    ref: kotlin.jvm.internal.Ref.IntRef,
    fragment: WallpaperFragment,
    adCallbacks: WallpaperViewFactory
) {
    try {
        // The lazily held value is cast to InterstitialAdParams, and any other type throws
        // ClassCastException. Actions 2 and 3 go to WallpaperActionHandler with the same view
        // factory.
        AdsStorageHolder.getAdsStorage().showInter(
            InterstitialAdHelper(
                fragment.activity,
                fragment,
                AdLazyHolder.interEvolutionLazy.value as ads.interstitial.flow.InterstitialAdParams
            ),
            false,
            WallpaperActionHandler(fragment, adCallbacks, 2),
            WallpaperActionHandler(fragment, adCallbacks, 3)
        )
        scope.cancel()
    } finally {
        // Stop the launching scope once the block has run
        if (++ref.element >= 1) {
            scope.cancel()
        }
    }
}
