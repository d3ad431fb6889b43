package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Z_2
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
    Z_2.l(lifecycleOwner) { fragment.SeeMoreItemClickCoroutine(this@SeeMoreCharacterLoader, counter, fragment, character) }
}
