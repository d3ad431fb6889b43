/*
 * Wraps the supplier in Kotlin's default synchronized lazy, so Java code can build one without
 * Kotlin's lambda syntax.
 */
package util

/** Makes a lazily computed value from a supplier: it is computed once, on first read. */
object Lazies {
    @JvmStatic
    fun lazy(supplier: () -> Any?): Lazy<Any?> = kotlin.lazy(supplier)
}
