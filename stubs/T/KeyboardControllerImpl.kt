// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (private in androidx.core): the window's view.
package T

import android.view.View

class KeyboardControllerImpl(view: View, @JvmField val kind: Int) {
    @JvmField var view: View? = view
}
