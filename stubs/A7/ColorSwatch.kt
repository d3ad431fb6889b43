// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20 (private in androidx.core): the window's view.
package A7

import android.view.View

class ColorSwatch(@JvmField val view: View, @JvmField val kind: Int)
