/*
 * Carries an ad type, waterfall ID list and enabled flag as an AdConfig.
 */
package app.rewarded

import ads.core.AdConfig

class WaterfallConfig(
    override val type: Int,
    val idListWaterfall: List<String>,
    val enabled: Boolean,
) : AdConfig
