/*
 * Lets any layout with a FrameLayout root be passed where a ViewBinding is expected, keeping the
 * kind number alongside it.
 */
package layouts

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding of a layout whose root is a plain FrameLayout with no looked-up children; [kind]
 * names the layout it was inflated from.
 */
class FrameBinding(private val rootView: FrameLayout, val kind: Int) : ViewBinding {
    override fun getRoot(): View = rootView
}
