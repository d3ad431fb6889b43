/*
 * A plain holder of one slot's remote settings, which the ad layer reads through AdConfig.
 */
package app.nativebanner

import ads.core.AdConfig

/**
 * Settings of a native-or-banner slot. [mode] is the remote type: 0 and 2 show a native on top, 1
 * and 3 a banner at the bottom (2 and 3 also fetch a cached banner), -1 turns the slot off.
 * [placement] names the slot in AdsStorage ("<placement>_native", "<placement>_banner").
 */
class BannerConfig(
    val placement: String,
    val mode: Int,
    val nativeType: Int,
    val bannerType: Int,
    val nativeIds: List<String>,
    val bannerIds: List<String>,
    val highPriority: Boolean,
    val nativeLayoutId: Int,
) : AdConfig {
    /**
     * AdConfig's type is the remote mode, so a value of -1 here means the slot is off.
     */
    override val type: Int get() = mode
}
