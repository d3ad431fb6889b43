// Renamed name of androidx.lifecycle's coroutine helpers (lifecycleScope, viewModelScope, repeatOnLifecycle): hands on to the real library.
package androidx.lifecycle

import fbridge.KtBridge
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object Z_2 {
    /** owner.lifecycleScope */
    @JvmStatic
    fun g(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** viewModel.viewModelScope */
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = KtBridge.viewModelScope(viewModel)

    /** owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) */
    @JvmStatic
    suspend fun l(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Unit =
        suspendCoroutineUninterceptedOrReturn { cont ->
            KtBridge.repeatOnLifecycle(owner, Lifecycle.State.STARTED, block as Function2<*, *, *>, cont)
        }

    /** lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block) */
    @JvmStatic
    suspend fun k(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Unit): Unit =
        suspendCoroutineUninterceptedOrReturn { cont ->
            KtBridge.repeatOnLifecycle(lifecycle, Lifecycle.State.STARTED, block as Function2<*, *, *>, cont)
        }
}
