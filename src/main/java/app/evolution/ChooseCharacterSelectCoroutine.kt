/*
 * Handles a chosen couple. It builds a collection from the couple, passes two event tags to j_2.q
 * and navigates to the evolution screen with that collection. It then calls sa.C_2.i with the
 * scope. In finally it bumps the shared counter and calls sa.C_2.i again, which also runs if any
 * earlier step throws.
 */
package app.evolution

import androidx.navigation.fragment.NavHostFragment
import com.milerio.animal.aimix.models.Couple
import com.milerio.animal.aimix.ui.fragments.ChooseCharacterFragment
import com.facebook.appevents.j_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun chooseCharacterSelectCoroutine(
    scope: CoroutineScope,
    counter: Ref.IntRef,
    chooseFragment: ChooseCharacterFragment,
    couple: Couple
) {
    try {
        val createCollection = with(ChooseCharacterFragment) { chooseFragment.createCollection(couple) }
        val activity = chooseFragment.activity
        if (activity != null) {
            j_2.q(activity, "choose_click_item")
        }
        // Removes every ".mp4" so the tag carries the bare name. For example, video "cat_dog.mp4"
        // gives the tag "choose_click_cat_dog".
        val video = createCollection.video.replace(".mp4", "")
        val activity2 = chooseFragment.activity
        if (activity2 != null) {
            j_2.q(activity2, "choose_click_$video")
        }
        // findNavController throws when the fragment has no NavController. The finally block still
        // runs in that case.
        val navController = NavHostFragment.findNavController(chooseFragment)
        val directions = ChooseCharacterToEvolutionDirections(createCollection)
        navController.navigate(directions)
        sa.C_2.i(scope)
    } finally {
        // Stops the launching scope so the block runs only once
        val i = counter.element + 1
        counter.element = i
        // The counter starts at 0 in chooseCharacterLoadCoroutine, so after this increment i is at
        // least 1 and the branch is taken on every pass.
        if (i >= 1) {
            sa.C_2.i(scope)
        }
    }
}
