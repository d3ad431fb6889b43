package app.evolution

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun collectionSettingsLauncher(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    fragment: CollectionTabsFragment
) {
    // A fresh counter per launch, starting at 0, shared by every run of the block.
    val idx = Ref.IntRef()
    androidx.lifecycle.Z_2.l(lifecycleOwner) {
        collectionSettingsCoroutine(scope, idx, fragment)
    }
}
