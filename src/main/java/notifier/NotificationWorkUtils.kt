/*
 * Notification helpers for the scheduled work. cancelNotification removes a posted notification by
 * its id.
 */
package notifier

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Helpers of the notification work. */
object NotificationWorkUtils {
    /** Removes the shown notification of this id, if any. */
    fun cancelNotification(id: Int, context: Context) {
        // Cancelling an id with nothing shown has no effect.
        NotificationManagerCompat.from(context).cancel(id)
    }
}
