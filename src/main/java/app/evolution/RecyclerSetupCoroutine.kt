/*
 * Sets up the list tab's two-column grid and its adapter, then observes the view model's LiveData
 * for the tab's data type. The observer is tied to the fragment, so updates stop when it is
 * destroyed. The finally step counts the pass and cancels the scope even if setup throws.
 */
package app.evolution

import androidx.recyclerview.widget.GridLayoutManager
import app.clicks.CollectionAdapter
import app.home.CollectionViewModel
import app.observer.ObserverAdapter
import app.ui.binding.ListTabBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

public suspend fun ListTabFragment.RecyclerSetupCoroutine(
  scope: CoroutineScope, ref: Ref.IntRef, fragment: ListTabFragment,
  binding: ListTabBinding
): Unit {
  try {
      val from = fragment.getActivity()
      // When the fragment has no activity, adapter and layout setup are skipped, but the
      // observation below still runs.
      if (from
      != null) {
          from?.let {
              fragment.factory= CollectionAdapter(it,fragment)
          }
          binding.recyclerView.apply {
              layoutManager = GridLayoutManager(fragment.requireContext(), 2).apply {
                  // Two spans per row; GridSpanSizeLookup decides per position how many of them an
                  // item fills.
                  spanSizeLookup = GridSpanSizeLookup(binding.recyclerView, 0)
              }
              adapter = fragment.factory
          }
              // parent is set after the adapter is attached, so the listener exists only from this
              // step on.
              fragment.factory?.let { it ->
                  it.parent = ResultDataListener(fragment,from)
              }
      }
    // dataType's value selects which LiveData to observe and must be a String, or the cast throws
    // ClassCastException.
    val collectionList = (fragment.viewModelLazy.value as CollectionViewModel)
        .liveDataFor(fragment.dataType.value as String)
        collectionList.observe(fragment, ObserverAdapter(7, CollectionListObserver(binding,fragment)))
      scope.cancel()
  } finally {
    ref.element = ++ref.element
    if (ref.element >= 1)
    scope.cancel()
  }
}
