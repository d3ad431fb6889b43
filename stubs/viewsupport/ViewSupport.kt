// Renamed names of androidx.core's window-insets helpers (ViewCompat.setOnApplyWindowInsetsListener and the app's
// status-bar padding listeners): hand on to the real ViewCompat.
package viewsupport

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Pads the view's top by the system-bar height so it clears the status bar; the insets pass on unconsumed. */
open class InsetsCallback(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, bars.top, v.paddingRight, v.paddingBottom)
        return insets
    }
}

/** The same status-bar padding listener. */
class ViewListener(kind: Int) : InsetsCallback(kind)

object ViewInsetsHelper {
    /** ViewCompat.setOnApplyWindowInsetsListener(view, listener) */
    @JvmStatic
    fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

object ViewSupportApi {
    /** ViewCompat.setOnApplyWindowInsetsListener(view, listener) */
    @JvmStatic
    fun setListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
