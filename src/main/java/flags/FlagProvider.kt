/*
 * Reads the ads-disabled preference anew on every invoke, so a later purchase is seen on the next
 * read; the value is false if the preference was never written.
 */
package flags

import com.tellarex.ads.control.utils.Pref
import com.tellarex.ads.control.utils.PrefKey

/** Lazy flags of the views; kind 3: the user is premium (ads removed), so the premium button hides. */
class FlagProvider(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = Pref.getBoolean(PrefKey.ADS_DISABLE_PKEY, false)
}
