/*
 * Registers a connectivity-change broadcast receiver on the splash activity for as long as the
 * enclosing producer scope stays open.
 */
package app.home

import android.content.Context
import android.content.IntentFilter
import com.milerio.animal.aimix.ui.activities.SplashActivity
import com.facebook.internal.d_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.connectivityWatcher(
    viewModel: CollectionViewModel,
    activity: SplashActivity
) {
    val receiver: d_2 = d_2(this, viewModel)
    activity.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    // Suspends until the channel closes or collection is cancelled, then unregisters the receiver
    // from the activity.
    awaitClose { activity.unregisterReceiver(receiver) }
}
