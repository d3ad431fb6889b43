package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.l
import kotlinx.coroutines.CoroutineScope
import com.milerio.animal.aimix.data.local.entity.Collection
import kotlin.jvm.internal.Ref

public suspend fun ListTabFragment.ObserveItemsCoroutine(
  scope: CoroutineScope,
  lifecycleOwner: LifecycleOwner, adapterHolder: ListTabFragment, items: List<Any>
): Unit {
  // A fresh counter for each call, passed by reference to ListSubmitter.
  val ref = Ref.IntRef()
    lifecycleOwner.l {
    scope.listSubmitter(ref, adapterHolder, items as List<Collection>)
  }
}
