// Stand-in for DataTransport's SynchronizationGuard.CriticalSection (not served): work run under a guard.
package app.support

fun interface GuardedTask {
    fun execute(): Any?
}
