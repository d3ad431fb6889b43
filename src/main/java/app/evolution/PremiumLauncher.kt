package app.evolution

import androidx.lifecycle.LifecycleOwner
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun premiumLauncher(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    fragment: PremiumFragment
) {
    // A fresh counter per launch, starting at 0, shared by every run of the purchase block.
    val idx = Ref.IntRef()
    androidx.lifecycle.Z_2.l(lifecycleOwner) {
        premiumPurchaseCoroutine(scope, idx, fragment)
    }
}
