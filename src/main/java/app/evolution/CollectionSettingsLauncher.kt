/*
 * Runs the settings action each time the owner reaches STARTED, until that action cancels the
 * scope. The counter is created once here, so every restart of the block shares it.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun collectionSettingsLauncher(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    fragment: CollectionTabsFragment
) {
    val idx = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        collectionSettingsCoroutine(scope, idx, fragment)
    }
}
