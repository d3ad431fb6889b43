/*
 * Screen that shows a category list and a sliding image, and hands out collections one at a time.
 * Every method here shares one view model, resolved once through a synchronized lazy.
 * observeViewModel subscribes to the view model's selected and status data. It also groups
 * characters and then loads hot couples in the view model's scope, and listens to the current
 * back-stack entry's saved state. nextCollection draws from favorites first and otherwise picks at
 * random, removing whatever it returns.
 */
package app.evolution;

import com.milerio.animal.aimix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.W_2;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.ui.binding.ListBinding;
import collections.CollectionOps;
import coroutines.CoroutineLauncher;
import coroutines.LaunchedJob;
import extensions.CommonExtensions;
import app.home.CharacterGrouper;
import app.home.HotCouplesLoader;
import app.home.CollectionViewModel;
import lang.LazyMode;
import lang.LazyValue;
import navhost.NavHostLookup;
import navigation.NavBackStackEntry;
import observers.ObserverAdapter;
import random.RandomSource;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milerio.animal.aimix.data.local.entity.Collection;
import com.milerio.animal.aimix.ui.customs.SlideImageView;

public final class CollectionQueueFragment extends BaseFragment<ListBinding> {

    public final Object viewModelLazy;
    public LaunchedJob scope;

    public CollectionQueueFragment() {
        // Because the lazy is synchronized, the lookup runs at most once, on the first
        // getViewModel call, even if several threads ask at the same time.
        this.viewModelLazy = CommonExtensions.lazyOf(LazyMode.SYNCHRONIZED, new ViewModelLookup(this, 0));
    }

    @Override
    public final ViewBinding createBinding() {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // The view is inflated without a parent; its root becomes the binding's FrameLayout.
        View inflated = layoutInflater.inflate(R.layout.fragment_collection_queue, null, false);
        int id_ = R.id.queue_content;
        // queue_content must exist even though it is not passed into the binding. id_ starts at
        // its ID, so that ID is reported if it is missing.
        LinearLayoutCompat button = (LinearLayoutCompat) ViewBindings.findChildViewById(inflated, R.id.queue_content);
        if (button != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.rv_category);
            if (recyclerView != null) {
                SlideImageView imageView = (SlideImageView) ViewBindings.findChildViewById(inflated, R.id.slide_image);
                if (imageView != null) {
                    return new ListBinding((FrameLayout) inflated, recyclerView, imageView);
                }
                // id_ changes only after a lookup fails. The exception therefore names the first
                // missing view, checked in the order queue_content, rv_category, slide_image.
                id_ = R.id.slide_image;
            } else {
                id_ = R.id.rv_category;
            }
        }
        String name = inflated.getResources().getResourceName(id_);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
        throw exception;
    }

    @Override
    public final void observeViewModel() {
        CommonExtensions.observe(this.getViewModel().getSelectedData(), this, new FusionDataObserver(this, 0));
        CommonExtensions.observe(this.getViewModel().getStatusData(), this, new FusionDataObserver(this, 1));
        CollectionViewModel collectionViewModel = this.getViewModel();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // getClass() here serves only to throw NullPointerException if the view model is null,
            // before any work is launched in its scope.
            collectionViewModel.getClass();
            // This runs in the view model's scope, so it outlives this fragment's view but stops
            // when the view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(collectionViewModel), null, null, (scope, continuation) -> {
                // The categories, then the hot couples of the slide.
                new CharacterGrouper(activity, collectionViewModel).group();
                new HotCouplesLoader(activity, collectionViewModel).load();
                return kotlin.Unit.INSTANCE;
            }, 3);
            // If there is no current back-stack entry or saved state, the third observer is not
            // attached.
            NavBackStackEntry navBackStackEntry = NavHostLookup.findController(this).getCurrentBackStackEntry();
            if (navBackStackEntry != null) {
                W_2 store = navBackStackEntry.getSavedStateHandle();
                if (store != null) {
                    LiveData liveData = store.b();
                    FusionDataObserver observer = new FusionDataObserver(this, 2);
                    liveData.observe(this, new ObserverAdapter(3, observer));
                }
            }
        }
    }

    public final Collection nextCollection() {
        Collection collection;
        // Favorites are used first, taken from index 0. For example, favorites [A, B] returns A
        // and leaves [B].
        boolean notEmptyFavorites = this.getViewModel().getFavoriteItems().size() > 0;
        if (notEmptyFavorites) {
            collection = (Collection) this.getViewModel().getFavoriteItems().get(0);
            this.getViewModel().getFavoriteItems().remove(0);
        } else {
            boolean notEmptyAllItems = this.getViewModel().getAllItems().size() > 0;
            if (!notEmptyAllItems) {
                return null;
            }
            // When favorites are empty, a random item is drawn. If both lists are empty the method
            // returns null.
            collection = (Collection) CollectionOps.randomItem(this.getViewModel().getAllItems(), RandomSource.DEFAULT);
            // remove(Object) drops the first element equal to the pick, so it cannot be drawn
            // again.
            this.getViewModel().getAllItems().remove(collection);
        }
        return collection;
    }

    public final CollectionViewModel getViewModel() {
        Object value = ((LazyValue) this.viewModelLazy).getValue();
        return (CollectionViewModel) value;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the selected and status observers are removed here.
        this.getViewModel().getSelectedData().removeObservers(this);
        this.getViewModel().getStatusData().removeObservers(this);
    }
}
