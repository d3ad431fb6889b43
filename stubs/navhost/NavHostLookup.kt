// Renamed name of androidx.navigation's NavHostFragment.findNavController: hands on to the real NavController.
package navhost

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import D1.NavController

object NavHostLookup {
    @JvmStatic
    fun findController(fragment: Fragment): NavController =
        NavController(NavHostFragment.findNavController(fragment))
}
