// Stand-in for lifecycle hooks (created, finished, cleared) of an unknown library.
package hooks

interface LifecycleHooks {
    fun onCreated()

    fun onFinished()

    fun onCleared()
}
