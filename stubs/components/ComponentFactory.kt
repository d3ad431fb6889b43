// Stand-in for Firebase components' ComponentFactory (not served): creates an instance from a container.
package components

import instanceid.InstanceIdClient

interface ComponentFactory<T> {
    fun create(container: InstanceIdClient): T
}
