/*
 * Presents a ShortArray as a read-only collection of UShort values by reading each stored short's
 * bits as unsigned. Lookups scan the array linearly, and size follows the array.
 */
package app.ushort

import iterators.ArrayIterator

class UShortArrayCollection(val storage: ShortArray) : Collection<UShort> {
    override operator fun contains(element: UShort): Boolean {
        // The UShort's bits are compared as a short, so 65535u matches a stored -1.
        return storage.contains(element.toShort())
    }

    override fun containsAll(elements: Collection<UShort>): Boolean {
        // Any element that is not a UShort makes the result false.
        return (elements as Collection<*>).all { it is UShort && storage.contains(it.toShort()) }
    }

    override fun equals(other: Any?): Boolean {
        return other is UShortArrayCollection && storage == (other as UShortArrayCollection).storage
    }

    override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    override fun iterator(): Iterator<UShort> {
        return ArrayIterator(storage, 5)
    }

    override val size: Int
        get() = storage.size

    override fun toString(): String {
        return "UShortArray(storage=${storage.contentToString()})"
    }

}
