package app.evolution

import android.content.Context
import android.view.View
import navigation.NavHelper
import com.milerio.animal.aimix.ui.fragments.EvolutionFailFragment
import com.facebook.appevents.j_2

/**
 * clickId 0 goes back home; every other id retries.
 */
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
        // Returns without any call when the fragment is detached.
        val ctx: Context = fragment.activity ?: return

        j_2.q(ctx, "fail_evolution_btn_retry")

        val navController = NavHelper.findNavController(fragment)

        if (fragment.activity != null) {
            // Retry and back-to-home differ only in the boolean passed to c; both then pop with
            // n().
            navController.j()
                ?.b()
                ?.c(false, "result_back_to_home")

            navController.n()
        }
    }

    // HANDLE BACK TO HOME
    private fun handleBackToHome() {
        val ctx: Context = fragment.activity ?: return

        j_2.q(ctx, "fail_evolution_btn_to_home")

        val navController = NavHelper.findNavController(fragment)

        if (fragment.activity != null) {
            navController.j()
                ?.b()
                ?.c(true, "result_back_to_home")

            navController.n()
        }
    }
}
