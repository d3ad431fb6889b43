/*
 * Makes three controls of the result screen visible when a binding exists, then cancels the given
 * scope. The finally step cancels it again on any exit, including a null binding or an escaping
 * exception.
 */
package app.evolution

import android.view.View
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun resultShowControlsCoroutine(scope: CoroutineScope, fragment: ResultFragment, refCount: Ref.IntRef) {
    try {
        fragment.binding?.apply {
            linearA.visibility = View.VISIBLE
            frameE.visibility = View.VISIBLE
            frameC.visibility = View.VISIBLE
        }
        // Cancel the outer scope so the block runs only once.
        scope.cancel()
    } finally {
        refCount.element++
        if (refCount.element >= 1) {
            scope.cancel()
        }
    }
}
