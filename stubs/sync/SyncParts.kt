// Stand-ins for DataTransport's SynchronizationGuard, its critical section and its failure (not served).
package sync

/** Work run while holding the guard; the same contract as app.support.GuardedTask. */
interface GuardedWork : app.support.GuardedTask

/** Runs work with exclusive access to the event store. */
interface SyncGuard {
    fun runGuarded(work: app.support.GuardedTask): Any?
}

/** The guard could not be taken. */
class GuardException(message: String, cause: Throwable?) : RuntimeException(message, cause)
