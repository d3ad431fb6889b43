// Renamed name of kotlinx.coroutines.Dispatchers (Default): hands on to the real dispatcher.
package coroutines

import kotlinx.coroutines.Dispatchers
import scheduling.PlayerState

object MainDispatchers {
    @JvmField
    val defaultDispatcher: PlayerState = PlayerState(Dispatchers.Default)
}
