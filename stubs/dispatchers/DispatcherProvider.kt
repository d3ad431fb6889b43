// Renamed name of kotlinx.coroutines.Dispatchers (IO): hands on to the real dispatcher.
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
