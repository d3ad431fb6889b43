/*
 * Runs acquire and releaseIfAbsent under one shared lock, so concurrent calls to them do not
 * interleave; release is inherited without the lock.
 */
package util.pool

class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {

    val lock = Any()

    override fun acquire(): Any? =
        synchronized(lock) {
            super.acquire()
        }

    override fun releaseIfAbsent(instance: Any): Boolean =
        synchronized(lock) {
            super.releaseIfAbsent(instance)
        }
}
