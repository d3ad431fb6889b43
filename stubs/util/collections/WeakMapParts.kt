// Renamed names of kotlinx.coroutines' debug ConcurrentWeakMap parts (internal API, not reachable): plain stand-ins.
package util.collections

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to a map key. */
class ConfigSettings<T : Any>(ref: T, queue: ReferenceQueue<T>?) : WeakReference<T>(ref, queue)

/** A table value wrapped as a marked value. */
class WeakReferenceHolder(@JvmField val value: Any?)

/** The map's slot arrays; [allocated] slots are in use. */
class WeakEntryTable<K : Any, V : Any>(capacity: Int) {
    @JvmField var allocated = 0
    @JvmField val keys = arrayOfNulls<ConfigSettings<K>>(capacity)
    @JvmField val values = arrayOfNulls<Any>(capacity)
}

/** A weak map; it cleans up through a reference queue when [weakRefQueue]. */
class EntryNode(@JvmField val weakRefQueue: Boolean)

/** Holds the reference queue of the debug probes. */
class ReferenceQueueHolder {
    @JvmField val queue = ReferenceQueue<Any>()
}
