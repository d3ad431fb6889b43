// Renamed view of androidx.navigation.NavController with its short member names (j/f/n/m): hands on to the real controller.
package D1

import androidx.navigation.NavDirections
import navigation.NavBackStackEntry

class NavController(@JvmField val controller: androidx.navigation.NavController) {
    val previousBackStackEntry: NavBackStackEntry?
        get() = controller.previousBackStackEntry?.let { NavBackStackEntry(it) }

    val currentBackStackEntry: NavBackStackEntry?
        get() = controller.currentBackStackEntry?.let { NavBackStackEntry(it) }

    fun previousEntry(): NavBackStackEntry? = previousBackStackEntry

    fun currentBackStackEntry(): NavBackStackEntry? = currentBackStackEntry

    /** previousBackStackEntry */
    fun j(): NavBackStackEntry? = previousBackStackEntry

    /** currentBackStackEntry */
    fun f(): NavBackStackEntry? = currentBackStackEntry

    /** popBackStack() */
    fun n(): Boolean = controller.popBackStack()

    /** navigate(directions) */
    fun m(directions: NavDirections) = controller.navigate(directions)

    fun popBackStack(): Boolean = controller.popBackStack()

    fun navigate(directions: NavDirections) = controller.navigate(directions)

    fun navigate(resId: Int) = controller.navigate(resId)

    fun navigateUp(): Boolean = controller.navigateUp()
}
