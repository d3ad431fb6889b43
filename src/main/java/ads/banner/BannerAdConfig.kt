/*
 * Banner settings: log tag, waterfall flag, ad id list and type.
 */
package ads.banner

import ads.core.AdConfig

data class BannerAdConfig(
    val tag : String = "type_banner_splash",
    val waterfall: Boolean,
    val idListWaterfall: List<String>,
    override val type: Int
) : AdConfig
