package dalvelin

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal abstract class AbstractSharedFlow<S : SharedFlowSlot<*>> {
    /** Slots of the subscribed collectors, allocated when needed. */
    var slots: Array<S?>? = null

    /** The number of actively subscribed collectors. */
    var nCollectors: Int = 0

    /** Index from which the search for a free slot starts. */
    var index: Int = 0

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        // Allocate the slot under lock
        return synchronized(this) {
            val current = slots
            val curSlots: Array<S?> = when {
                current == null -> createSlotArray().also { slots = it }
                // A full array is doubled, e.g. 4 slots grow to 8; existing slots keep their
                // indices.
                nCollectors >= current.size -> current.copyOf(2 * current.size).also { slots = it }
                else -> current
            }
            // The search wraps around from index; nCollectors is below the array size, so a free
            // slot exists and the loop ends.
            var i = index
            var slot: S
            do {
                slot = curSlots[i]
                    ?: createSlot().also { curSlots[i] = it }
                i++
                if (i >= curSlots.size) i = 0
            } while (!(slot as SharedFlowSlot<Any>).allocateLocked(this)) // stop at a free slot that got allocated
            // The next search starts just after the slot taken.
            index = i
            nCollectors++
            slot
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        // Release slot under lock
        val toResume = synchronized(this) {
            // With no collector left, the next search restarts at 0.
            nCollectors--
            if (nCollectors == 0) index = 0
            (slot as SharedFlowSlot<Any>).freeLocked(this)
        }
        // Resume continuations outside of the lock
        for (cont in toResume) cont?.resume(Unit)
    }
}
