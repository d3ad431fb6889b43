// Stand-in for Firebase's ComponentFactory (Firebase not served): builds a component from its container.
package registry

import components.DependencyContainer

interface DependencyFactory {
    fun create(container: DependencyContainer): Any?
}
