/*
 * Adds a navigation back step to the binding base.
 */
package base

import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

/** The screens' base, with a back action that pops this screen off the navigation stack. */
abstract class BaseFragment<B : ViewBinding> : ViewBindingFragment<B>() {

    fun goBack() {
        // Throws if the fragment is not hosted in a NavHostFragment; a false result from
        // popBackStack is ignored.
        NavHostFragment.findNavController(this).popBackStack()
    }
}
