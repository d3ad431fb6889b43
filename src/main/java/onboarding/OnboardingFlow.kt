/*
 * Holds what the splash passes to the onboarding screens and mirrors each value into the shared
 * AppConfig instance when it is assigned. Each setter stores the raw value first and then writes
 * the derived state. Reading a property therefore returns what was set, even when the matching
 * screen is off.
 */
package onboarding

import ads.interstitial.flow.ActivityAdHost
import config.IntroRepository
import config.LocalStorage
import config.SettingsRepository
import onboardingads.LanguageAdUnits
import onboardingads.SplashAdUnits
import onboardingsettings.OnboardingSettings

/**
 * What the splash hands to the onboarding screens. Setting the language ads and the intro pages
 * fills the shared app.dispatch.AppConfig state, and only when that screen is switched on, so a
 * later start without language or intro goes straight on.
 */
object OnboardingFlow {

    private val state: app.dispatch.AppConfig
        get() = app.dispatch.AppConfig.INSTANCE

    @JvmStatic
    var splashAds: SplashAdUnits? = null

    @JvmStatic
    var languageAds: LanguageAdUnits? = null
        set(value) {
            field = value
            // The language switch is read at assignment time. Assigning null, or assigning while
            // the language screen is off, clears both shared repositories.
            val shown = value != null && OnboardingSettings.isLanguageEnabled()
            // When shown is true, value is non-null, so value!! cannot throw here.
            state.settingsRepository = if (shown) SettingsRepository(value!!.firstLayout, value.firstIds) else null
            state.localStorage = if (shown) LocalStorage(value!!.secondLayout, value.secondIds) else null
        }

    @JvmStatic
    var introPages: IntroRepository? = null
        set(value) {
            field = value
            // The intro repository is shared only when pages exist and the intro is switched on.
            state.introRepository = if (value != null && OnboardingSettings.isIntroEnabled()) value else null
        }

    /** Opens the screen after onboarding; the language and intro screens call it when done. */
    @JvmStatic
    var onFinished: ((Any?) -> Any?)? = null
        set(value) {
            field = value
            // Assigning null keeps the previously shared onFinish instead of clearing it.
            if (value != null) state.onFinish = value
        }

    /**
     * The splash ad's host. When the language ads are preloaded it does not show its ad at the
     * splash (autoShow off); the language screen shows it as its full-screen ad.
     */
    @JvmStatic
    var splashLoader: ActivityAdHost? = null
        set(value) {
            field = value
            // Unlike onFinished, assigning null here clears the shared host.
            state.adHost = value
        }
}
