/*
 * Supplies a coroutine dispatcher built from one of four qualified executors in the given
 * container, chosen by the dependency type; the companion holds one shared factory for each type.
 */
package app.di.executors

import components.ComponentFactory
import components.Qualified
import concurrent.BackgroundQualifier
import concurrent.BlockingQualifier
import concurrent.LightweightQualifier
import concurrent.UiQualifier
import coroutines.CoroutineUtils
import instanceid.InstanceIdClient
import java.util.concurrent.Executor

internal class ExecutorDependencies(
    private val dependencyType: Int,
) : ComponentFactory<Any> {
    /**
     * Type 0 resolves the background executor, 1 the lightweight one, 2 the blocking one, and any
     * other value, 3 included, the UI executor; each call wraps the resolved executor as a
     * dispatcher.
     */
    override fun create(container: InstanceIdClient): Any {
        return when (dependencyType) {
            0 -> {
                CoroutineUtils.asCoroutineDispatcher(
                    container.get(Qualified(BackgroundQualifier::class.java, Executor::class.java))
                )
            }

            1 -> {
                CoroutineUtils.asCoroutineDispatcher(
                    container.get(
                        Qualified(
                            LightweightQualifier::class.java,
                            Executor::class.java
                        )
                    )
                )
            }

            2 -> {
                CoroutineUtils.asCoroutineDispatcher(
                    container.get(Qualified(BlockingQualifier::class.java, Executor::class.java))
                )
            }

            else -> {
                CoroutineUtils.asCoroutineDispatcher(
                    container.get(Qualified(UiQualifier::class.java, Executor::class.java))
                )
            }
        }
    }

    /**
     * These four instances cover every branch of create, so callers need not construct the class
     * with a raw type number.
     */
    companion object {
        @JvmField
        val BACKGROUND_EXECUTOR: ExecutorDependencies =
            ExecutorDependencies(0)

        @JvmField
        val LIGHTWEIGHT_EXECUTOR: ExecutorDependencies =
            ExecutorDependencies(1)

        @JvmField
        val BLOCKING_EXECUTOR: ExecutorDependencies =
            ExecutorDependencies(2)

        @JvmField
        val UI_EXECUTOR: ExecutorDependencies = ExecutorDependencies(3)
    }
}
