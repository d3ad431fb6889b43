// Renamed name of a second Firebase component-factory interface (same create call).
package factories

import components.DependencyContainer

interface ObjectFactory {
    fun create(container: DependencyContainer): Any?
}
