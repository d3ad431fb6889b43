// Renamed name of WorkManager's EnqueueRunnable: stores a continuation's work (and its prerequisites)
// in the database; true when it needs scheduling. Hands on to the real one.
package r2

import androidx.work.impl.utils.EnqueueRunnable
import i2.n_2

object c_2 {
    @JvmStatic
    fun a(continuation: n_2): Boolean = EnqueueRunnable(continuation.real).addToDatabase()
}
