/*
 * Each read of AD_CONFIG casts the remote values again and builds a fresh BannerConfig, so two
 * reads return distinct objects that may differ.
 */
package adconfig

import ads.AdConfig2
import ads.AdUnits
import app.nativebanner.BannerConfig

/**
 * The native-or-banner slot of the main screens (home and the evolution screen): the remote home
 * ad types and waterfall flag (AdConfig2), the ad unit list 18 (the list no other slot reads), and
 * the first native layout. Built on each read, so it follows the remote values.
 */
object AdHelpers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val AD_CONFIG: BannerConfig
        get() {
            // The one id list fills both id arguments of BannerConfig.
            val ids = AdUnits.adUnitSet18.value as List<String>
            // The three types must be Numbers (toInt truncates, so 2.0 gives 2) and the waterfall
            // flag a Boolean, or the cast throws ClassCastException.
            return BannerConfig(
                "Home", (AdConfig2.adsHomeType.value as Number).toInt(), (AdConfig2.nativeHomeType.value as Number).toInt(),
                (AdConfig2.bannerHomeType.value as Number).toInt(), ids, ids, AdConfig2.waterfallHome.value as Boolean,
                AdConfig2.getLayoutRes(0)
            )
        }
}
