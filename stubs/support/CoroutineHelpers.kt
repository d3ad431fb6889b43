// Renamed name of kotlinx.coroutines' Channel(...) factory call: hands on to the real library.
package support

import channels.Channel
import kotlinx.coroutines.channels.BufferOverflow

object CoroutineHelpers {
    /** Channel(capacity, onBufferOverflow); [mask] is the call's default-argument mask (4: no undelivered handler). */
    fun channel(capacity: Int, mask: Int, onBufferOverflow: BufferOverflow): Channel<Any?> =
        kotlinx.coroutines.channels.Channel(capacity, onBufferOverflow)
}
