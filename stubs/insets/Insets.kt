// The app's status-bar padding listener (an androidx.core OnApplyWindowInsetsListener) and ViewCompat's per-view
// registry.
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap

/** Pads the view's top by the system-bar height so it clears the status bar; the insets pass on unconsumed. */
class InsetsListener(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, bars.top, v.paddingRight, v.paddingBottom)
        return insets
    }
}

/** ViewCompat's per-view registry. */
object ViewRegistry {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}
