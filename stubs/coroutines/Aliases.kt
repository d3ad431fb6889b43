// Renamed names of kotlinx.coroutines / kotlin.coroutines types as Kotlin callers see them.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias CoroutineStart = kotlinx.coroutines.CoroutineStart

typealias CoroutineContext = kotlin.coroutines.CoroutineContext

suspend fun yield() = kotlinx.coroutines.yield()
