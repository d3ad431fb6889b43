// Renamed name of kotlin's lazy { } (LazyKt.lazy): hands on to the real one.
package app.util

object Lazies {
    @JvmStatic
    fun lazy(initializer: () -> Any?): Lazy<Any?> = kotlin.lazy(initializer)
}
