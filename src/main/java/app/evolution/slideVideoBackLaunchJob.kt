package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Z_2
import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun slideVideoBackLaunchJob(
    lifecycleOwner: LifecycleOwner,
    fragment: SlideVideoFragment,
    scope: CoroutineScope,
) {
    // Counter local to this launch, shared only with the back-ad job.
    val counter = Ref.IntRef()
    // The ad job runs inside the owner's lifecycle-bound block.
    Z_2.l(lifecycleOwner) {
        slideVideoBackAdJob(scope, counter, fragment)
    }
}
