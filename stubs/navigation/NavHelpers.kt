// Renamed names of the app's safe navigate helpers (a move the current destination can't make is skipped): hand on to the real NavController.
package navigation

import androidx.navigation.NavDirections
import D1.NavController

object NavUtils {
    @JvmStatic
    fun navigateSafe(controller: NavController, directions: NavDirections) =
        NavFinder.safely(controller.controller, directions)
}

object NavigationHelper {
    @JvmStatic
    fun navigateSafely(controller: NavController, directions: NavDirections) =
        NavFinder.safely(controller.controller, directions)
}
