// Renamed names of kotlin.Lazy (LazyValue, and the three AdsPreloadConfig names) and the one holder behind them: hands on to kotlin.lazy.
package lang

interface LazyValue<T> : Lazy<T>

/** A kotlin.lazy value that every renamed Lazy name accepts. */
class LazyHolder<T>(mode: LazyThreadSafetyMode, initializer: () -> T) :
    LazyValue<T>, app.ushort.AdsPreloadConfig<T>, base.AdsPreloadConfig<T>, lazy.AdsPreloadConfig<T>,
    Lazy<T> by lazy(mode, initializer) {
    constructor(initializer: () -> T) : this(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
