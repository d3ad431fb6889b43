/*
 * Hands a fixed item list to listSubmitter each time the lifecycle owner reaches STARTED, with one
 * counter shared across passes.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.milerio.animal.aimix.data.local.entity.Collection
import kotlin.jvm.internal.Ref

public suspend fun ListTabFragment.ObserveItemsCoroutine(
  scope: CoroutineScope,
  lifecycleOwner: LifecycleOwner, adapterHolder: ListTabFragment, items: List<Any>
): Unit {
  val ref = Ref.IntRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Generics are erased, so this cast never fails here; items must hold only Collection objects
    // or listSubmitter fails when it reads one.
    scope.listSubmitter(ref, adapterHolder, items as List<Collection>)
  }
}
