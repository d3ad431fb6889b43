/*
 * A fixed-capacity stack of reusable objects. release and releaseIfAbsent push onto the end while
 * space remains, and acquire pops the most recently released item, or returns null when the pool
 * is empty. Items offered to a full pool are dropped.
 */
package util.pool

import pooled.PoolItem

open class ObjectPool {
    val pool: Array<Any?>
    var size: Int = 0

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException(
                "The max pool size must be > 0"
            )
        }
        pool = arrayOfNulls(maxSize)
    }

    constructor() {
        pool = arrayOfNulls(256)
    }

    open fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val instance = pool[lastIndex] as Any
            // Clearing the slot stops the pool from keeping a reference to an object it has handed
            // out.
            pool[lastIndex] = null
            size--
            return instance
        }
        return null
    }

    fun release(element: PoolItem) {
        // A full pool drops the element, and release does not check for duplicates.
        if (size < pool.size) {
            pool[size] = element
            size++
        }
    }

    open fun releaseIfAbsent(instance: Any): Boolean {
        var found = false
        // Linear scan by identity over the filled slots, so an equal but distinct object counts as
        // absent.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                found = true
                break
            }
        }

        // A duplicate throws IllegalStateException rather than returning false; false means only
        // that the pool is full.
        check(!found) { "Already in the pool!" }

        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            false
        }
    }
}
