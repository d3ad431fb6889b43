package settings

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
}
