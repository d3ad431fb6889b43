// Renamed name of androidx.browser.customtabs.CustomTabsIntent.Builder (b.b = toolbar colour, a() = build(), a(context, uri) = launchUrl): hands on to the real one.
package androidx.browser.customtabs

import android.content.Context
import android.net.Uri

class n_2 {
    /** The default colour scheme: b is the toolbar colour. */
    class ColorScheme {
        @JvmField
        var b: Int? = null
    }

    @JvmField
    val b = ColorScheme()

    /** build() */
    fun a(): Built {
        val builder = CustomTabsIntent.Builder()
        b.b?.let { builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(it).build()) }
        return Built(builder.build())
    }

    /** The built CustomTabsIntent. */
    class Built(@JvmField val intent: CustomTabsIntent) {
        /** launchUrl(context, uri) */
        fun a(context: Context, uri: Uri) = intent.launchUrl(context, uri)
    }
}
