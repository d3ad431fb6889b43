/*
 * Walks a WeakEntryTable's slots up to allocated and yields factory(key, value) for each usable
 * slot. The cursor moves ahead eagerly, so hasNext only compares index with allocated.
 */
package util.collections

class WeakMapIterator<K : Any, V : Any, T>(val table: WeakEntryTable<K, V>, val factory: (K, V) -> T) : MutableIterator<T> {
    /**
     * Starts at -1 because advance increments before reading, so slot 0 is checked first.
     */
    private var index = -1
    private lateinit var key: K
    private lateinit var value: V

    init { advance() }

    // Moves to the next slot whose key is still reachable and whose value is present.
    @Suppress("UNCHECKED_CAST")
    private fun advance() {
        while (++index < table.allocated) {
            key = (table.keys[index] as ConfigSettings<K>?)?.get() ?: continue
            value = (table.values[index]?.let { if (it is WeakReferenceHolder) it.value else it } ?: continue) as V
            break
        }
    }

    override operator fun hasNext(): Boolean = index < table.allocated
    override operator fun next(): T {
        if (index >= table.allocated) throw NoSuchElementException()
        // Built before advance overwrites key and value.
        val result = factory(key, value)
        advance()
        return result
    }
    override fun remove() = throw UnsupportedOperationException("not implemented")
}
