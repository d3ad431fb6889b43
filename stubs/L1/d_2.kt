// Renamed name of a direct Executor of the Firebase internals (not served): runs each task on the calling thread. kind is its slot in the merged class.
package L1

import java.util.concurrent.Executor

class d_2(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
