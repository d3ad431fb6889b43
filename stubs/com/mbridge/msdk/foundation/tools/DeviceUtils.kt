// Stand-in for Mintegral's device helper (not served): the device language tag.
package com.mbridge.msdk.foundation.tools

import android.content.Context

object DeviceUtils {
    @JvmStatic fun getLanguage(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()
}
