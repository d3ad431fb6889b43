/*
 * Suspends until the lifecycle owner is started, then runs SeeMoreItemClickCoroutine with the
 * receiver scope and a new counter. If the owner stops before it finishes, repeatOnLifecycle
 * cancels that run and starts it again on the next start.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.data.remote.models.Character
import com.milerio.animal.aimix.ui.fragments.SeeMoreFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Runs SeeMoreItemClickCoroutine (open choose-character for the tapped character) once the owner is
 * started; that body cancels this scope after its first run.
 */
suspend fun CoroutineScope.SeeMoreCharacterLoader(
    lifecycleOwner: LifecycleOwner,
    fragment: SeeMoreFragment,
    character: Character
) {
    val counter = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { fragment.SeeMoreItemClickCoroutine(this@SeeMoreCharacterLoader, counter, fragment, character) }
}
