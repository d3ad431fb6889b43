/*
 * Wraps a fixed coroutine context as a closeable scope, and closing it cancels that whole context.
 */
package app.coroutines

import coroutines.CoroutineContext

import scopes.CoroutineScope
import scopes.CoroutineUtils

class ContextScope(private val context: CoroutineContext) : CoroutineScope, AutoCloseable {
    override val coroutineContext: CoroutineContext get() = context
    override fun close() {
        CoroutineUtils.cancel(context, null)
    }
}
