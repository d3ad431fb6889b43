/*
 * Each property is a getter that reads its Lazy again, so a list is computed on the first read of
 * that Lazy and the same value is returned on every later read.
 */
package adconfig

import ads.AdUnits

/**
 * The ad unit ids of the splash and onboarding ads: AdUnits' lists 19 to 26, the lists no other
 * slot reads (each one follows AdSettings.networkType when first read).
 */
object AdUnitIds {
    /**
     * Unchecked cast: a value that is not a List throws ClassCastException here, while non-String
     * elements would fail only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ids(set: Lazy<Any?>): List<String> = set.value as List<String>

    @JvmStatic val splashAdIds: List<String> get() = ids(AdUnits.adUnitSet19)
    @JvmStatic val splashAltAdIds: List<String> get() = ids(AdUnits.adUnitSet20)
    @JvmStatic val splashBackupAdIds: List<String> get() = ids(AdUnits.adUnitSet21)
    @JvmStatic val languageNativeIds: List<String> get() = ids(AdUnits.adUnitSet22)
    @JvmStatic val languageSecondNativeIds: List<String> get() = ids(AdUnits.adUnitSet23)
    @JvmStatic val introNativeIds: List<String> get() = ids(AdUnits.adUnitSet24)
    @JvmStatic val bannerIds: List<String> get() = ids(AdUnits.adUnitSet25)
    @JvmStatic val appOpenIds: List<String> get() = ids(AdUnits.adUnitSet26)
}
