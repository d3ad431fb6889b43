// Renamed names of androidx.navigation's findNavController / navigate helpers: hand on to the real NavController.
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import D1.NavController

object NavHelper {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavFinder.of(fragment)

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) = NavFinder.of(fragment).navigate(directions)

    @JvmStatic
    fun navigate(controller: NavController, directions: NavDirections) = controller.navigate(directions)
}

object NavExtensions {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavFinder.of(fragment)

    @JvmStatic
    fun navigate(controller: NavController, directions: NavDirections) = controller.navigate(directions)

    @JvmStatic
    fun navigateTo(fragment: Fragment, directions: NavDirections) = NavFinder.of(fragment).navigate(directions)
}

object NavUtils {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavFinder.of(fragment)

    @JvmStatic
    fun navigateSafe(controller: NavController, directions: NavDirections) =
        NavFinder.safely(controller.controller, directions)
}

object NavigationHelper {
    @JvmStatic
    fun navigateSafely(controller: NavController, directions: NavDirections) =
        NavFinder.safely(controller.controller, directions)
}

object NavigationUtils {
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) = NavFinder.of(fragment).navigate(directions)
}

object NavViewAdapter {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavFinder.of(fragment)

    @JvmStatic
    fun navigate(controller: NavController, directions: NavDirections) = controller.navigate(directions)
}
