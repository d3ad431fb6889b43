/*
 * A two-argument function reference whose invoke returns a new SemaphoreSegment built from the
 * numeric id, the previous segment and a third argument of 0. INSTANCE is one shared reference
 * carrying arity 2 and createSegment's owner, name and signature.
 */
package app.semaphore

import functions.BinaryFunction

/** Function reference to `createSegment`, building a new [SemaphoreSegment] after `prev`. */
class SegmentCreatorCopy(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), BinaryFunction {

    override fun invoke(id: Any?, prev: Any?): Any {
        // id may be any Number, and toLong truncates fractions, so 3.7 becomes 3. prev may be
        // null.
        val segmentId = (id as Number).toLong()
        val previous = prev as SemaphoreSegment?
        return SemaphoreSegment(segmentId, previous, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = SegmentCreatorCopy(
            2, Semaphores::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
