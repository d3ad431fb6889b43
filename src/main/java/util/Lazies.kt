package util

import lazy.AdsPreloadConfig

/** Makes a lazily computed value from a supplier: it is computed once, on first read. */
object Lazies {
    @JvmStatic
    fun lazy(supplier: () -> Any?): AdsPreloadConfig<Any?> = Value(supplier)

    private class Value(supplier: () -> Any?) : AdsPreloadConfig<Any?> {
        private val lazyValue = kotlin.lazy(supplier)
        override val value: Any? get() = lazyValue.value
        override fun isInitialized(): Boolean = lazyValue.isInitialized()
    }
}
