// Renamed names of kotlinx.coroutines.android's Handler-backed main dispatcher (HandlerContext, with its handler) and of
// its delayed-resume task: dispatch through the real main dispatcher.
package dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

open class HandlerDispatcher(@JvmField val handler: Handler = Handler(Looper.getMainLooper())) :
    mainthread.HandlerDispatcher()

/** Resumes the continuation in place on the dispatcher once the delay is over. */
class ResumeTask(
    private val dispatcher: CoroutineDispatcher,
    private val continuation: CancellableContinuation<Unit>
) : Runnable {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
