// Shared body of the renamed navigate helpers below: hands on to androidx.navigation.
package navigation

import android.util.Log
import androidx.navigation.NavDirections

internal object NavFinder {
    /** Navigates, skipping (with a log line) a move the current destination can't make, e.g. after a double tap. */
    fun safely(controller: androidx.navigation.NavController, directions: NavDirections) {
        try {
            controller.navigate(directions)
        } catch (e: IllegalArgumentException) {
            Log.w("Navigation", "navigate skipped: ${e.message}")
        }
    }
}
