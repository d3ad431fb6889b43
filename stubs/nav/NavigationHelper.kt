// Renamed name of androidx.navigation's findNavController / navigate helpers: hands on to the real NavController.
package nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import D1.NavController

object NavigationHelper {
    @JvmStatic
    fun findController(fragment: Fragment): NavController =
        NavController(NavHostFragment.findNavController(fragment))

    @JvmStatic
    fun navigate(controller: NavController, directions: NavDirections) = controller.navigate(directions)
}
