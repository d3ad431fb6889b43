/*
 * Stores the application context for background code and initializes WorkManager once.
 */
package setup

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Sets up what the app's background starts (boot, workers) need: the application context the
 * notification code uses, and WorkManager when nothing has initialized it yet.
 */
object AppInitializer {
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        val appContext = context.applicationContext ?: context
        // Written before the lock; @Volatile makes the new value visible to other threads.
        this.context = appContext
        // The lock makes the isInitialized check and the initialize call one step, because
        // WorkManager.initialize throws when called a second time.
        synchronized(this) {
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(appContext, Configuration.Builder().build())
            }
        }
    }
}
