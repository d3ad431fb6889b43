// Stand-in for Crashlytics' DefaultSettingsJsonTransform (Firebase not served).
package app.defaults

import app.config.AppSettings
import app.config.SettingsJsonTransform
import app.settings.DnaConverter
import org.json.JSONObject

class LegacySettingsTransform(@JvmField val kind: Int) : SettingsJsonTransform {
    /**
     * Ignores clock; Crashlytics' transform uses the current time to compute when the settings
     * expire.
     */
    override fun transform(clock: DnaConverter?, json: JSONObject) = AppSettings(json)
}
