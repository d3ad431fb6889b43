// Renamed name of kotlin.coroutines.CoroutineContext.Key.
package coroutines

import kotlin.coroutines.CoroutineContext

interface ContextElementKey : CoroutineContext.Key<CoroutineContext.Element>
