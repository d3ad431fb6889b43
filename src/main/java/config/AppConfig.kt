/*
 * Kotlin-side facade over app.dispatch.AppConfig.INSTANCE. Most properties read or write that
 * shared state on every access, so values set at the splash show up here without copying. Several
 * names are aliases that return the same value, and only delay is stored in this object itself.
 * The two launch functions hand navigation over to the dispatch object.
 */
package config

import android.app.Activity
import ads.interstitial.flow.ActivityAdHost

/**
 * The screen-flow settings as the onboarding screens read them. The state itself is the shared
 * app.dispatch.AppConfig.INSTANCE (filled by OnboardingFlow at the splash); these are its names
 * on the Kotlin side.
 */
object AppConfig {

    /**
     * A getter rather than a stored field, so a replaced INSTANCE is picked up on the next access.
     */
    private val state: app.dispatch.AppConfig
        get() = app.dispatch.AppConfig.INSTANCE

    /**
     * Both instance and current return this same object.
     */
    @JvmStatic
    val instance: AppConfig
        get() = this

    @JvmStatic
    val current: AppConfig
        get() = this

    /** The splash start work has run; cleared when the splash is destroyed. */
    var isStarted: Boolean
        get() = state.isActive
        set(value) {
            // Writes straight to the shared state, so the dispatch side sees the change at once.
            state.isActive = value
        }

    /** The intro pages, or null when no intro is to be shown. */
    val introData: IntroRepository?
        get() = state.introRepository

    /**
     * intro, introConfig and introRepository all return introData.
     */
    val intro: IntroRepository?
        get() = introData

    val introConfig: IntroRepository?
        get() = introData

    @JvmStatic
    val introRepository: IntroRepository?
        get() = introData

    /** Opens the screen after onboarding (the main screen). */
    val nextScreen: (Any?) -> Any?
        get() = state.onFinish

    /**
     * Alias of nextScreen, returning the same onFinish function.
     */
    val startMain: (Any?) -> Any?
        get() = nextScreen

    /** The language screen's data, or null when no language screen is to be shown. */
    val remoteData: SettingsRepository?
        get() = state.settingsRepository

    /** The language screen's first native ad. */
    val languageNative: SettingsRepository?
        get() = state.settingsRepository

    /** The interstitial host of the onboarding screens, if one was set. */
    val interstitial: ActivityAdHost?
        get() = state.adHost

    /** Time an intro page stays before the next one shows, in ms. */
    @JvmStatic
    var delay: Long = 5000L

    /** Opens the language screen. */
    @JvmStatic
    fun launchRemote(activity: Activity) {
        // Navigation is left entirely to the dispatch object.
        app.dispatch.AppConfig.openLanguage(activity)
    }

    /** Opens the intro, or the main screen when there is no intro (or no connection). */
    @JvmStatic
    fun launchLocal(activity: Activity) {
        app.dispatch.AppConfig.openIntroOrFinish(activity)
    }
}
