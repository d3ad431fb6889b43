// Stand-in for Firebase's AnalyticsConnector (Firebase not served): keeps the logged events.
package O6

import android.os.Bundle

class AnalyticsConnectorImpl {
    @JvmField val events = mutableListOf<Pair<String, Bundle>>()
    /**
     * Keeps every event and ignores origin. Firebase's AnalyticsConnector drops events from
     * origins it rejects and passes the rest to Analytics.
     */
    fun logEvent(origin: String, name: String, params: Bundle) { events.add(name to params) }
}
