// Renamed names of Navigation's NavHostFragment.findNavController and NavController.navigate (served): hand on to the real library.
package display

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

object AdDisplay {
    @JvmStatic
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun show(controller: NavController, action: NavDirections) = controller.navigate(action)
}
