// Renamed name of the Observer that kotlin's LiveData.observe(owner) { } wraps a function in: hands each value to the function.
package observers

import androidx.lifecycle.Observer

class ObserverAdapter(private val kind: Int, private val onChanged: Function1<Nothing, Any?>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (onChanged as (Any?) -> Any?).invoke(value)
    }
}
