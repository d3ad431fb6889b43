// Stand-ins for Crashlytics' Settings and SettingsJsonTransform (Firebase not served): settings read from JSON.
package app.config

import app.settings.DnaConverter
import org.json.JSONObject

class AppSettings(@JvmField val json: JSONObject)

interface SettingsJsonTransform {
    fun transform(clock: DnaConverter?, json: JSONObject): AppSettings
}
