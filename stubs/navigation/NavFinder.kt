// Shared body of the renamed findNavController / navigate helpers below: hands on to androidx.navigation.
package navigation

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import D1.NavController

internal object NavFinder {
    fun of(fragment: Fragment): NavController = NavController(NavHostFragment.findNavController(fragment))

    fun of(view: View): NavController = NavController(Navigation.findNavController(view))

    /** Navigates, skipping (with a log line) a move the current destination can't make, e.g. after a double tap. */
    fun safely(controller: androidx.navigation.NavController, directions: NavDirections) {
        try {
            controller.navigate(directions)
        } catch (e: IllegalArgumentException) {
            Log.w("Navigation", "navigate skipped: ${e.message}")
        }
    }
}
