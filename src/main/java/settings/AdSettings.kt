/*
 * Collects the ad settings in one place. networkType is a writable global. mediaProvider, premium
 * status, layout choice and the intro native type are read from AdController2 and AdConfig2 on
 * every access. bannerStyle and bannerAutoReload return fixed values.
 */
package settings

import com.milerio.animal.aimix.R
import ads.AdConfig2
import app.ads2.AdController2

/** App-wide ad settings: which ad unit list is used, which network serves the ads, premium. */
object AdSettings {
    /** 1 selects the secondary ad unit lists, 2 the fixed fallback list, anything else the primary lists. */
    @JvmField
    var networkType: Int = 0

    /** The network that serves the ads (see AdController2.mediaProvider). */
    @JvmStatic
    val mediaProvider: Int get() = AdController2.mediaProvider

    /** A premium user gets no ads. */
    @JvmStatic
    fun isPremium(): Boolean = AdController2.isPremiumUser()

    /** One of two layouts of an ad slot, chosen by the build flavor (see AdConfig2.selectByFlavor). */
    @JvmStatic
    fun selectLayout(first: Int, second: Int): Int = AdConfig2.selectByFlavor(AdConfig2.instance, first, second)

    /** The splash banner's ad type (0: the serving network's banner). */
    @JvmStatic
    val bannerStyle: Int get() = 0

    /** The splash banner loads through its id waterfall first. */
    @JvmStatic
    val bannerAutoReload: Boolean get() = false

    /** The intro pages' native ad type (remote type_native_intro). */
    @JvmStatic
    fun introNativeType(): Int = AdConfig2.getInt(-1, "type_native_intro")

    /** The intro pages' native layout for a native type 0 to 4 (the language screen's templates); -1 otherwise. */
    @JvmStatic
    fun introLayoutFor(type: Int): Int = when (type) {
        // Each type maps to a pair of layouts, and selectLayout picks one by build flavor. For
        // example, type 2 yields ad_native_3c or ad_native_4e, while type 7 falls through to -1.
        0 -> selectLayout(R.layout.ad_native_46, R.layout.ad_native_55)
        1 -> selectLayout(R.layout.ad_native_3f, R.layout.ad_native_4d)
        2 -> selectLayout(R.layout.ad_native_3c, R.layout.ad_native_4e)
        3 -> selectLayout(R.layout.ad_native_4b, R.layout.ad_native_59)
        4 -> selectLayout(R.layout.ad_native_42, R.layout.ad_native_51)
        else -> -1
    }
}
