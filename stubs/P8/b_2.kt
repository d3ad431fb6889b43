// Renamed name of the app's "go on from the splash" step (kind 2; R8-merged lambda): runs the splash start task
// the splash handed over, if any.
package P8

import android.app.Activity

class b_2(private val callback: R2.d_2?, private val kind: Int, private val activity: Activity?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
