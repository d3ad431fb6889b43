/*
 * Handles the settings button on the collection tabs. It hands the attached activity and a
 * "collection_btn_settings" key to j_2.q, navigates to the settings destination, then cancels the
 * calling scope.
 */
package app.evolution

import androidx.navigation.ActionOnlyNavDirections
import com.milerio.animal.aimix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import androidx.navigation.fragment.NavHostFragment

suspend fun collectionSettingsCoroutine(
    scope: CoroutineScope,
    ref: kotlin.jvm.internal.Ref.IntRef,
    fragment: CollectionTabsFragment
) {
    try {
        val activity = fragment.activity
        if (activity != null) {
            com.facebook.appevents.j_2.q(activity, "collection_btn_settings")
        }
        NavHostFragment.findNavController(fragment).navigate(
            ActionOnlyNavDirections(R.id.settingsFragment)
        )
        scope.cancel()
    } finally {
        // Stop the launching scope once the block has run
        if (++ref.element >= 1) {
            scope.cancel()
        }
    }
}
