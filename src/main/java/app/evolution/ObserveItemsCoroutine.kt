package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.l
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

public suspend fun ListTabFragment.ObserveItemsCoroutine(
  scope: CoroutineScope,
  lifecycleOwner: LifecycleOwner, adapterHolder: ListTabFragment, items: List<Any>
): Unit {
  // A fresh counter for each call, passed by reference to ListSubmitter.
  val ref = Ref.IntRef()
    lifecycleOwner.l {
    ListSubmitter(scope, ref, adapterHolder, items)
  }
}
