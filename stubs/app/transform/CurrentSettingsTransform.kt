// Stand-in for Crashlytics' SettingsV3JsonTransform (Firebase not served).
package app.transform

import app.config.AppSettings
import app.config.SettingsJsonTransform
import app.settings.DnaConverter
import org.json.JSONObject

class CurrentSettingsTransform(@JvmField val kind: Int) : SettingsJsonTransform {
    /**
     * Ignores the clock; Crashlytics' transform uses it to compute when the settings expire.
     */
    override fun transform(clock: DnaConverter?, json: JSONObject) = AppSettings(json)
}
