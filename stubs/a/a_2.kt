// Renamed name of androidx.navigation.fragment's findNavController / navigate helpers: hands on to the real NavController.
package a

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import D1.NavController

object a_2 {
    /** fragment.findNavController() */
    @JvmStatic
    fun f(fragment: Fragment): NavController = NavController(NavHostFragment.findNavController(fragment))

    /** fragment.findNavController().navigate(directions) */
    @JvmStatic
    fun w(fragment: Fragment, directions: NavDirections) =
        NavHostFragment.findNavController(fragment).navigate(directions)
}
