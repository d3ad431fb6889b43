// Stand-ins for kotlinx.coroutines' Channel.trySend result kinds (ChannelResult's Closed/Failed are internal).
package channels

interface MessageChannel {
    fun trySend(element: Any?): Any?
}

class ClosedResult(@JvmField val cause: Throwable?)

class FailedResult
