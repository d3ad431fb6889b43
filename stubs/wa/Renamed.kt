// Renamed names of kotlinx.coroutines.flow (MutableSharedFlow, its builder, asSharedFlow()): hand on to the real library.
package wa

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

typealias P_2 = MutableSharedFlow<Any?>

object Q_2 {
    /** MutableSharedFlow(replay, ...) in its defaults form: bit 1 of mask leaves replay at 0, bit 4 the overflow at SUSPEND. */
    @JvmStatic
    fun b(replay: Int, mask: Int, onBufferOverflow: BufferOverflow?): MutableSharedFlow<Any?> = MutableSharedFlow(
        replay = if (mask and 1 != 0) 0 else replay,
        onBufferOverflow = if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
    )
}

/** flow.asSharedFlow() */
class K_2<T>(private val flow: SharedFlow<T>) : SharedFlow<T> by flow
