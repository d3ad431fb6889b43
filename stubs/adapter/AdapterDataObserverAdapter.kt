// Renamed name of the dots indicator's ViewPager2 adapter observer (dotsindicator not served): tells the callback
// whenever the adapter's data changes.
package adapter

import androidx.recyclerview.widget.RecyclerView
import callbacks.PagerCallback

class AdapterDataObserverAdapter(private val callback: PagerCallback, private val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        callback.invoke()
    }
}
