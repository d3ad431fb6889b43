// Renamed names of kotlin.lazy(mode, initializer) and of the LiveData observe(owner) { } helper: hand on to the real ones.
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import lang.LazyHolder
import lang.LazyMode

object CommonExtensions {
    /** lazy(mode, initializer) */
    @JvmStatic
    fun <T> lazyOf(mode: LazyMode, initializer: () -> T): LazyHolder<T> = LazyHolder(mode.toKotlin(), initializer)

    /** liveData.observe(owner) { onChanged(it) } */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Any?) =
        liveData.observe(owner) { onChanged(it) }
}
