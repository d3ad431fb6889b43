// Renamed names of Fast Android Networking's Core and DefaultExecutorSupplier: the shared executors.
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The background executor and the main-thread one. */
class ExecutorPair {
    @JvmField val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
}

class ExecutorHolder private constructor() {
    @JvmField val executorSupplier: Any = ExecutorPair()

    companion object {
        private val holder by lazy { ExecutorHolder() }
        @JvmStatic fun getInstance() = holder
    }
}
