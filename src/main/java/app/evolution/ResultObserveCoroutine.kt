package app.evolution

import androidx.lifecycle.Z_2
import androidx.lifecycle.w_2
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun resultObserveCoroutine(scope: CoroutineScope, lifecycleOwner: w_2, fragment: ResultFragment) {
    // A counter shared with the inner block, which cancels the outer scope when it completes.
    val refCount = Ref.IntRef()
    Z_2.l(lifecycleOwner) {
        resultShowControlsCoroutine(scope, fragment, refCount)
    }
}
