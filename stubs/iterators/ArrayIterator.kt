// Renamed name of Kotlin's array iterators (kotlin.jvm.internal.ArrayIterator and the unsigned-array iterators),
// merged: kind 5 walks a ShortArray as UShort values, any other kind walks an object array.
package iterators

@Suppress("UNCHECKED_CAST")
class ArrayIterator<T>(private val array: Any, private val kind: Int) : Iterator<T> {
    private var index = 0

    private val size: Int
        get() = java.lang.reflect.Array.getLength(array)

    override fun hasNext(): Boolean = index < size

    override fun next(): T {
        if (index >= size) throw NoSuchElementException(index.toString())
        return when (kind) {
            5 -> (array as ShortArray)[index++].toUShort() as T
            else -> (array as Array<Any?>)[index++] as T
        }
    }
}
