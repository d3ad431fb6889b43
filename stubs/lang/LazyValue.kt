// Renamed name of kotlin.Lazy (LazyValue) and the holder behind it: hands on to kotlin.lazy.
package lang

interface LazyValue<T> : Lazy<T>

/** A kotlin.lazy value that every renamed Lazy name accepts. */
class LazyHolder<T>(mode: LazyThreadSafetyMode, initializer: () -> T) :
    LazyValue<T>, Lazy<T> by lazy(mode, initializer) {
    constructor(initializer: () -> T) : this(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
