// Renamed name of Koin's Module as the hand-built definitions fill it: wraps a real Module
// (a = createdAtStart, a(factory) = indexPrimaryType, c = the eager definitions).
package pb

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module

class a_2(@JvmField val a: Boolean) {
    @JvmField
    val module: Module = Module(a)

    @JvmField
    val c: LinkedHashSet<nb.b_2> = LinkedHashSet()

    @OptIn(KoinInternalApi::class)
    fun a(factory: nb.b_2) = module.indexPrimaryType(factory)

    val createdAtStart: Boolean
        get() = a

    fun addDefinition(factory: nb.b_2) = a(factory)

    fun addEagerDefinition(factory: nb.b_2) {
        c.add(factory)
    }
}
