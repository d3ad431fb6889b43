// Renamed name of Guava's Futures.getDone: the value of a finished future, read without interruption.
package futures

import java.util.concurrent.Future

object TaskAwaiter {
    @JvmStatic
    fun await(future: Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done: $future" }
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
