// Stand-in for a merged many-role class (R8 merge; missing from the sources), in the roles its callers use:
// kind 3 is Guava's ToStringHelper value holder (next, name, value); kind 7 is the server-config
// "new app" action (first = the activity, second = the new app's link): it remembers the link as
// LINK_NEW_APP, so the dialog is not offered again for it, and opens it.
package app.core2

import android.app.Activity
import androidx.preference.PreferenceManager
import app.links.LinkUtils

class DependencyDao : Runnable {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
        this.first = null
        this.second = null
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /** Kind 3: the next holder of the chain. */
    @JvmField
    var next: DependencyDao? = null

    /** Kind 3: the value's name, null for an unnamed value. */
    @JvmField
    var name: String? = null

    /** Kind 3: the value. */
    @JvmField
    var callback: Any? = null

    /** Kind 15 (androidx.webkit's WebMessagePortCompat): the port's boundary interface. */
    @JvmField
    var portBoundary: Any? = null

    override fun run() {
        when (kind) {
            7 -> {
                val activity = first as Activity
                val link = second as String
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("LINK_NEW_APP", link).apply()
                LinkUtils.openLink(activity, link)
            }
            else -> throw UnsupportedOperationException("DependencyDao kind $kind does not run")
        }
    }
}
