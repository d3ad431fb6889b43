// Renamed names of a request / response handler pair (an ad SDK's, not served) and of kotlinx.coroutines'
// handleCoroutineException (the context's CoroutineExceptionHandler, else the thread's uncaught handler).
package async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestEvent(@JvmField val payload: Any?)

interface RequestHandler {
    fun handleRequest(event: RequestEvent)

    fun handleResponse(event: events.ResponseEvent)
}

object CoroutineUtils {
    @JvmStatic
    fun reportError(context: CoroutineContext, exception: Throwable) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            // A handler that throws is not caught here; kotlinx.coroutines catches that and
            // reports both exceptions.
            handler.handleException(context, exception)
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
        }
    }
}
