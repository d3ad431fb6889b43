// Renamed names of kotlinx.coroutines' sync SemaphoreSegment and its file class (internal API): plain stand-ins.
package app.semaphore

/** A segment of a semaphore's waiter queue, linked to the one before it. */
class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField var pointers: Int)

/** The file class that owns `createSegment`. */
object Semaphores
