/*
 * Runs one of four EvolutionFragment actions chosen by actionType: 0 creates an
 * InterstitialAdHelper with the evolution interstitial params, and 1 creates an
 * EvolutionBackCallback. Case 2 decides whether to start the delayed interstitial path or refresh
 * the shimmer and preload. Any other value logs a back event for the launch source and exits home.
 * Cases 2 and above return Unit.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import ads.AdConfig2
import ads.AdLazyHolder
import ads.interstitial.flow.InterstitialAdHelper
import ads.interstitial.flow.InterstitialAdParams
import app.billing2.PurchaseManager
import com.facebook.appevents.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import java.util.concurrent.atomic.AtomicBoolean

class EvolutionFragmentAction(
    private val fragment: EvolutionFragment,
    private val actionType: Int
) : () -> Any {

    override fun invoke(): Any {
        val fragment = this.fragment

        return when (actionType) {
            0 -> InterstitialAdHelper(
                fragment.activity,
                fragment,
                AdLazyHolder.interEvolutionLazy.value as InterstitialAdParams
            )

            1 -> EvolutionBackCallback(fragment)

            2 -> {
                // Count
                val count = fragment.evolutionAttemptsViewModel.evolutionCount

                // Interval
                val interval = (AdConfig2
                    .intervalShowInterEvolution
                    .value as Number)
                    .toInt()

                // Conditions
                val isIntervalReached = count % interval == 0

                // Takes the ad path only when evolutionCount is a multiple of the configured
                // interval; for example, interval 3 matches counts 3, 6 and 9, and count 0 matches
                // as well. An interval of 0 throws ArithmeticException.
                if (isIntervalReached && EvolutionFragment.shouldShowInterstitial()) {
                    fragment.hasPendingResult = true
                    // Launches in a new scope on Main that is not tied to the fragment's
                    // lifecycle.
                    CoroutineScope(Dispatchers.Main).launch {
                        evolutionDelayCoroutine(fragment)
                    }
                } else {
                    AtomicBoolean(false)

                    // The shimmer turns on unless currentSession().value is exactly true, so a
                    // null value also turns it on.
                    fragment.setShimmerLoading(
                        PurchaseManager.defaultFactory.currentSession().value != true
                    )

                    fragment.preloadInterstitial()
                }

                Unit
            }

            else -> {
                val source = fragment.getEvolutionArgs().from

                // Sources other than these two log nothing but still exit home.
                when (source) {
                    "from_main" -> {
                        fragment.activity?.let { j_2.q(it, "evolution_loading_back") }
                    }

                    "from_notification" -> {
                        fragment.activity?.let { j_2.q(it, "evolution_loading_back_notification") }
                    }
                }

                val navController = NavHostFragment.findNavController(fragment)
                fragment.exitToHome(navController)
                Unit
            }
        }
    }
}
