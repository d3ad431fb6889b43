// Renamed name of kotlinx.coroutines' Dispatchers.Main holder: the real dispatcher.
package ya

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object o_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
