/*
 * Every property is a val, and the derived ones are getters over the constructor values: adIds,
 * showType and ads read idListWaterfall, type and fallbackAds under other names, and ads turns a
 * null fallbackAds into an empty list.
 */
package ads.interstitial.flow

/**
 * Settings of one interstitial (or app-open / full-screen native) placement.
 *
 * autoShow: show the ad as soon as it is loaded; useCache: load through the id waterfall first;
 * idListWaterfall: the ad unit ids; fallbackAds: the native ids the full-screen native page uses;
 * type: the remote ad type (0/2 interstitial, 1/3 app-open, 2/3 through NativeFullActivity, -1 off).
 */
class InterstitialAdParams(
    @JvmField val autoShow: Boolean,
    @JvmField val useCache: Boolean,
    @JvmField val idListWaterfall: List<String>,
    @JvmField val fallbackAds: MutableList<String>?,
    @JvmField val type: Int,
    @JvmField val idNative: String = "Interstitial"
) {
    /**
     * Copies the native ids into a new mutable list, so later changes to the caller's list are not
     * seen here, and sets idNative to "Interstitial".
     */
    constructor(autoShow: Boolean, useCache: Boolean, idListWaterfall: List<String>, fallbackAds: List<String>, type: Int) :
        this(autoShow, useCache, idListWaterfall, fallbackAds.toMutableList(), type, "Interstitial")

    /** A placement with type -1 is switched off. */
    val isEnabled: Boolean
        get() = type != -1

    /** The ad unit ids (NativeFullActivity reads them under this name). */
    val adIds: List<String>
        get() = idListWaterfall

    /** The display type as the language screen reads it. */
    val showType: Int
        get() = type

    /** The full-screen native ids as the language screen reads them. */
    val ads: List<String>
        get() = fallbackAds ?: emptyList()
}
