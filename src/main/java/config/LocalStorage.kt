package config

/**
 * The language screen's second native ad, shown once a language is picked: the ad layout and the
 * ad unit ids.
 */
class LocalStorage(@JvmField val nativeAdId: Int, @JvmField val bannerAdId: List<String>)
