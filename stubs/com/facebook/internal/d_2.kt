// Renamed name (under the Facebook package) of the app's connectivity receiver: on each change it sends whether the network is
// up (the splash's liveState: true = ready to start, false = show the waiting dialog).
package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.ProducerScope

class d_2(private val scope: ProducerScope<Any?>, private val viewModel: Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        scope.trySend(manager.activeNetworkInfo?.isConnected == true)
    }
}
