/*
 * Holds one process-wide consent information instance, created lazily with double-checked locking;
 * only the context given at first creation is used, and later calls return the same manager.
 */
package app.ads3

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

internal class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        @JvmField
        var instance: ConsentManager? = null

        fun get(context: Context) = instance ?:
        synchronized(this) {
            instance ?: ConsentManager(context).also { instance = it }
        }
    }
}
