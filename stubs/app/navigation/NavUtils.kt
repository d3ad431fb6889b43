// Renamed names of androidx.navigation's findNavController / navigate helpers: hand on to the real NavController.
package app.navigation

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import D1.NavController

object NavUtils {
    @JvmStatic
    fun safeNavigate(fragment: Fragment, directions: NavDirections) =
        NavHostFragment.findNavController(fragment).navigateSafely(directions)
}

object NavigationUtils {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController =
        NavController(NavHostFragment.findNavController(fragment))

    @JvmStatic
    fun navigateSafely(controller: NavController, directions: NavDirections) =
        controller.controller.navigateSafely(directions)
}

/** Navigates, skipping (with a log line) a move the current destination can't make, e.g. after a double tap. */
fun androidx.navigation.NavController.navigateSafely(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        Log.w("Navigation", "navigate skipped: ${e.message}")
    }
}
