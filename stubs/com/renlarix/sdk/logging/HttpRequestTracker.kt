// Stand-in for the renamed ad SDK's request log (not served): logs the url.
package com.renlarix.sdk.logging

import android.util.Log

object HttpRequestTracker {
    fun logHttpRequest(url: String) {
        Log.d("HttpRequestTracker", url)
    }
}
