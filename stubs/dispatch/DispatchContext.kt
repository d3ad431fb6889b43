// Renamed name of a CoroutineContext element used as a scope's context: the real CoroutineContext.
package dispatch

typealias DispatchContext = kotlin.coroutines.CoroutineContext
