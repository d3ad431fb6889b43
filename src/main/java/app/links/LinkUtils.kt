/*
 * Turns a URL string into an ACTION_VIEW intent and lets the system choose the app that handles
 * it.
 */
package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/** Opens links outside the app. */
object LinkUtils {
    /** Opens the link with the app that handles it (the store, a browser); nothing when none does. */
    @JvmStatic
    fun openLink(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no handler the failure is only logged, and the caller gets no signal.
            Log.w("LinkUtils", "No app opens $link", e)
        }
    }
}
