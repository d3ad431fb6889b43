// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (Firebase not served), under its renamed name:
// reads a value from the active configs, else from the defaults.
package C7

import android.util.Log
import java.util.regex.Pattern

class j_2(
    /** The active configs. */
    @JvmField val c: c_2,
    /** The defaults. */
    @JvmField val d: c_2
) {
    /** Tells the listeners a value was read (nothing listens here). */
    fun a(key: String, container: e_2?) {}

    /** getString: active, else default, else "". */
    fun getString(key: String): String = b(c, key) ?: b(d, key) ?: run {
        c(key, "String")
        ""
    }

    companion object {
        @JvmField
        val e: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)

        @JvmField
        val f: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

        /** The cache's value for the key, or null. */
        @JvmStatic
        fun b(cache: c_2, key: String): String? {
            val configs = cache.c()?.configs ?: return null
            return if (configs.has(key)) configs.optString(key) else null
        }

        /** Logs that no value of the type exists for the key. */
        @JvmStatic
        fun c(key: String, type: String) {
            Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
        }
    }
}
