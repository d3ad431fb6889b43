// Renamed name of a first-draw ViewTreeObserver.OnDrawListener (the view it watches and its pending-work state).
package observers

import android.view.View
import android.view.ViewTreeObserver

class ViewTreeListener(@JvmField val view: View, @JvmField val state: State) : ViewTreeObserver.OnDrawListener {
    /** done once the first draw was handled; queue holds the work waiting for it. */
    class State {
        @JvmField
        var done = false

        @JvmField
        val queue = ArrayList<Runnable>()
    }

    override fun onDraw() {}
}
