// Stand-in for an ad SDK's activity listener (the SDK is not served): told about the current activity.
package session

import android.app.Activity

fun interface ActivityListener {
    fun onActivity(activity: Activity)
}
