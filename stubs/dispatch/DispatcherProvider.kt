// Renamed name of kotlinx.coroutines.Dispatchers (Main): hands on to the real main dispatcher.
package dispatch

import mainthread.HandlerDispatcher

object DispatcherProvider {
    @JvmField
    val main: HandlerDispatcher = HandlerDispatcher()
}
