// The app's analytics log-event helper under a renamed name (no analytics SDK is served): logs the event with android.util.Log.
// Also the renamed Navigation.findNavController(view).
package com.facebook.appevents

import android.content.Context
import android.util.Log
import android.view.View
import androidx.navigation.Navigation
import D1.NavController

object j_2 {
    /** Logs one analytics event. */
    @JvmStatic
    fun q(context: Context?, event: String?) {
        Log.d("AppEvents", "logEvent: $event")
    }

    /** Navigation.findNavController(view) */
    @JvmStatic
    fun h(view: View): NavController = NavController(Navigation.findNavController(view))
}
