package config

/**
 * The language screen's first native ad: the ad layout (template) and the ad unit ids. Set only
 * when the language screen is to be shown.
 */
class SettingsRepository(@JvmField val templateType: Int, @JvmField val adConfig: List<String>)
