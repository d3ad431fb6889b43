package onboardingsettings

import app.startup.StartupConfigSupplier

/**
 * The onboarding switches and ad settings, read from the remote config through
 * StartupConfigSupplier.
 */
object OnboardingSettings {

    /** Language_show, on the first run or when Language_show_again is set. */
    @JvmStatic
    fun isLanguageEnabled(): Boolean = StartupConfigSupplier(17).invoke() as Boolean

    /** Intro_show, on the first run or when Intro_show_again is set. */
    @JvmStatic
    fun isIntroEnabled(): Boolean = StartupConfigSupplier(19).invoke() as Boolean

    /** Splash_type: the kind of splash ad. */
    @JvmStatic
    fun splashAdType(): Int = StartupConfigSupplier(16).invoke() as Int

    /** Language_native_type: the language screen's native ad type (also picks its layout). */
    @JvmStatic
    fun languageNativeType(): Int = StartupConfigSupplier(24).invoke() as Int

    /** Splash_waterfall: the splash ad loads through its id waterfall first. */
    @JvmStatic
    val splashAdFlag: Boolean
        get() = StartupConfigSupplier(21).invoke() as Boolean

    /** Language_banner_type: the banner type the language ads fall back to. */
    @JvmStatic
    val languageAdInterval: Int
        get() = StartupConfigSupplier(25).invoke() as Int

    /** Language_waterfall: the language ads load through their id waterfall first. */
    @JvmStatic
    val languageAdFlag: Boolean
        get() = StartupConfigSupplier(26).invoke() as Boolean

    /** The language ads are preloaded during the splash. */
    @JvmStatic
    val languagePreloadEnabled: Boolean
        get() = true
}
