/*
 * Carries one language-screen ad slot's settings. config() turns them into a BannerConfig,
 * combining the placement key, the ad unit ids and the native template with values read from
 * StartupConfigSupplier.
 */
package nativead

import app.nativebanner.BannerConfig
import app.startup.StartupConfigSupplier

/**
 * What a language-screen native-or-banner slot shows: its placement key ("Language1",
 * "Language2": the slot the splash preloaded), the native layout, the ad unit ids and the ad's
 * styling (level position, dark, text size, reversed, parent level keys).
 */
class NativeBannerDataHost(
    val adConfigKey: String,
    val templateType: Int,
    val adConfig: List<*>,
    val levelPosition: Int,
    val isDark: Boolean,
    val textSize: Int,
    val isReverse: Boolean,
    val parentLevelKeys: List<String>
) {
    /**
     * The slot as the ad layer takes it: the remote Language_type picks native or banner, with the
     * language native and banner types and waterfall flag, as the splash preloaded it.
     */
    fun config(): BannerConfig {
        // The cast is unchecked: elements are not checked here, so a non-String entry fails only
        // where that id is later read.
        @Suppress("UNCHECKED_CAST")
        val ids = adConfig as List<String>
        // The supplier values are read again on every call, not cached.
        return BannerConfig(
            adConfigKey,
            StartupConfigSupplier(23).invoke() as Int,
            StartupConfigSupplier(24).invoke() as Int,
            StartupConfigSupplier(25).invoke() as Int,
            ids,
            emptyList(),
            StartupConfigSupplier(26).invoke() as Boolean,
            templateType
        )
    }
}
