// Stand-in for Firebase Remote Config's ConfigMetadataClient (Firebase not served), under its renamed name: the
// settings kept in SharedPreferences.
package C7

import android.content.SharedPreferences

class k_2(@JvmField val a: SharedPreferences) {
    fun setConfigSettings(fetchTimeoutInSeconds: Long, minimumFetchIntervalInSeconds: Long) {
        a.edit()
            .putLong("fetch_timeout_in_seconds", fetchTimeoutInSeconds)
            .putLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalInSeconds)
            .apply()
    }
}
