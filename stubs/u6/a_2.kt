// Renamed name of kotlin's lazy { } builder: hands on to kotlin.lazy.
package u6

import lang.LazyHolder

object a_2 {
    /** lazy(initializer) */
    @JvmStatic
    fun <T> s(initializer: () -> T): LazyHolder<T> = LazyHolder(initializer)
}
