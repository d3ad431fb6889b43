// Renamed view of androidx.navigation.NavController (as the renamed findNavController helpers return it): hands on to the real controller.
package D1

import androidx.navigation.NavDirections
import navigation.NavBackStackEntry

class NavController(@JvmField val controller: androidx.navigation.NavController) {
    val previousBackStackEntry: NavBackStackEntry?
        get() = controller.previousBackStackEntry?.let { NavBackStackEntry(it) }

    val currentBackStackEntry: NavBackStackEntry?
        get() = controller.currentBackStackEntry?.let { NavBackStackEntry(it) }

    fun navigate(directions: NavDirections) = controller.navigate(directions)
}
