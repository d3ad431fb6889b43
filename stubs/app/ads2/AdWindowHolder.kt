// Stand-in for AppCompat's AppCompatDelegateImpl (its menu callbacks are private): the window it serves.
package app.ads2

import android.view.Window
import app.menu.MenuBuilderCompat

class AdWindowHolder(@JvmField val window: Window) {
    fun forwardMenu(menu: MenuBuilderCompat) {}
}
