/*
 * Runs the character-selection step each time lifecycleOwner reaches STARTED, sharing one counter
 * across every repeat. repeatOnLifecycle suspends until the lifecycle is destroyed.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.models.Couple
import com.milerio.animal.aimix.ui.fragments.ChooseCharacterFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun chooseCharacterLoadCoroutine(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    chooseFragment: ChooseCharacterFragment,
    couple: Couple
) {
    // Starts at 0. It is created outside the repeated block so its count carries across each stop
    // and restart of the lifecycle.
    val counter = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        chooseCharacterSelectCoroutine(
            scope,
            counter,
            chooseFragment,
            couple
        )
    }
}
