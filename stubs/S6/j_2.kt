// Renamed name of Firebase's direct executor (FirebaseExecutors.directExecutor): runs each task at once on the calling thread.
package S6

import java.util.concurrent.Executor

enum class j_2 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }
}
