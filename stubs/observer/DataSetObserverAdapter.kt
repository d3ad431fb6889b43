// Renamed name of the dots indicator's ViewPager adapter observer (dotsindicator not served): tells the callback
// whenever the adapter's data changes.
package observer

import android.database.DataSetObserver
import callbacks.PagerCallback

class DataSetObserverAdapter(private val callback: PagerCallback, private val kind: Int) : DataSetObserver() {
    override fun onChanged() {
        callback.invoke()
    }
}
