/*
 * Immutable settings that a native ad controller reads to load and preload.
 */
package app.ads.nativeflow

import ads.core.AdConfig

class WaterfallConfig(
    override val type: Int,
    val tag: String,
    val index: Int,
    val flag: Boolean,
    val idListWaterfall: List<String>
) : AdConfig
