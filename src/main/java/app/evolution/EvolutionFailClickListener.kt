/*
 * Handles clicks on the evolution fail screen: clickId 0 logs a to-home event and any other id
 * logs a retry event. Each handler then writes result_back_to_home into the previous back-stack
 * entry's savedStateHandle and pops back.
 */
package app.evolution

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.milerio.animal.aimix.ui.fragments.EvolutionFailFragment
import com.facebook.appevents.j_2

class EvolutionFailClickListener(
    private val fragment: EvolutionFailFragment,
    private val clickId: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (clickId) {
            0 -> handleBackToHome()
            else -> handleRetry()
        }
    }

    // HANDLE RETRY
    private fun handleRetry() {
        // Returns without logging or navigating when the fragment is detached from its activity.
        val ctx: Context = fragment.activity ?: return

        j_2.q(ctx, "fail_evolution_btn_retry")

        val navController = NavHostFragment.findNavController(fragment)

        if (fragment.activity != null) {
            // Retry and back-to-home differ only in the boolean passed to set; both then pop with
            // popBackStack().
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set("result_back_to_home", false)

            // popBackStack still runs when there is no previous entry; in that case no flag is
            // written.
            navController.popBackStack()
        }
    }

    // HANDLE BACK TO HOME
    private fun handleBackToHome() {
        val ctx: Context = fragment.activity ?: return

        j_2.q(ctx, "fail_evolution_btn_to_home")

        val navController = NavHostFragment.findNavController(fragment)

        if (fragment.activity != null) {
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set("result_back_to_home", true)

            navController.popBackStack()
        }
    }
}
