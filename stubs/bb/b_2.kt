// Renamed name of Koin-Android's ComponentCallbacks.getKoin() (m): hands on to the real library.
package bb

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin

object b_2 {
    @JvmStatic
    fun m(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()
}
