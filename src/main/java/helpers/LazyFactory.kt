/*
 * Wraps the supplier in Kotlin's default synchronized lazy. Concurrent first reads wait for one
 * supplier call, and if the supplier throws, the next read tries again.
 */
package helpers

/** Makes a lazily computed value from a supplier: it is computed once, on first read. */
object LazyFactory {
    @JvmStatic
    fun create(supplier: () -> Any?): Lazy<Any?> = lazy(supplier)
}
