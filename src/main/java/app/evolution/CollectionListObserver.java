/*
 * Reacts to each new list of collections. It shows the empty view only when the list is empty.
 * Then it starts a coroutine on the main dispatcher in the fragment's lifecycle scope, and that
 * coroutine runs ObserveItemsCoroutine over the same list.
 */
package app.evolution;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

import binding.CollectionListBinding;
import callbacks.ResultCallback;
import coroutines.CoroutineLauncher;
import coroutines.MainDispatchers;
import dispatch.DispatcherProvider;
import lang.UnitValue;
import mainthread.HandlerDispatcher;
import scheduling.PlayerState;

import com.milerio.animal.aimix.data.local.entity.Collection;

public final class CollectionListObserver implements ResultCallback {

    public final CollectionListBinding binding;
    public final CollectionListFragment viewModel;

    public CollectionListObserver(CollectionListBinding viewBinding, CollectionListFragment collectionViewModel) {
        this.binding = viewBinding;
        this.viewModel = collectionViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast is unchecked; a payload that is not a List fails here with ClassCastException.
        List<Collection> collection = (List<Collection>) object;
        // 0 and 8 are View.VISIBLE and View.GONE, so an empty list shows the placeholder and any
        // item hides it.
        this.binding.emptyView.setVisibility(collection.isEmpty() ? 0 : 8);
        PlayerState playerState = MainDispatchers.defaultDispatcher;
        HandlerDispatcher dispatcher = DispatcherProvider.main;
        CollectionListFragment viewModel = this.viewModel;
        // The work is bound to the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewModel),
                                dispatcher, null,
                                (scope, continuation) -> ObserveItemsCoroutineKt.ObserveItemsCoroutine(viewModel, scope,
                                        viewModel, viewModel, (List) collection, continuation),
                2);
        return UnitValue.VALUE;
    }
}
