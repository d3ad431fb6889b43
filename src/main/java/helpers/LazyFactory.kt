package helpers

import base.AdsPreloadConfig

/** Makes a lazily computed value from a supplier: it is computed once, on first read. */
object LazyFactory {
    @JvmStatic
    fun create(supplier: () -> Any?): AdsPreloadConfig<Any?> = Value(supplier)

    private class Value(supplier: () -> Any?) : AdsPreloadConfig<Any?> {
        private val lazyValue = lazy(supplier)
        override val value: Any? get() = lazyValue.value
        override fun isInitialized(): Boolean = lazyValue.isInitialized()
    }
}
