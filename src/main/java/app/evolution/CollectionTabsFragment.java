/*
 * Tabbed collection screen built from a settings icon, a tab strip and a view pager. createBinding
 * inflates the layout and fails fast if any of the three views is missing. Once a binding exists,
 * observeViewModel does three things: it installs a window-insets listener on the root, wires the
 * icon to launch the settings flow, and starts TabPagerLauncher with the binding. Both launches
 * run on the main dispatcher in the fragment's lifecycle scope.
 */
package app.evolution;

import com.milerio.animal.aimix.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;
import app.ui.binding.TabsBinding;
import coroutines.CoroutineLauncher;
import coroutines.MainDispatchers;
import dispatch.DispatcherProvider;
import extensions.CommonExtensions;
import insets.InsetsListener;
import androidx.core.view.ViewCompat;
import insets.ViewRegistry;
import lang.LazyMode;
import mainthread.HandlerDispatcher;
import scheduling.PlayerState;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import views.ViewUtils;

import com.milerio.animal.aimix.ui.customs.TabLayoutCollection;

import java.util.WeakHashMap;

import com.milerio.animal.aimix.data.remote.models.Character;
import kotlin.jvm.functions.Function1;

public final class CollectionTabsFragment extends BaseFragment<TabsBinding> {

    /** The character UiClickHandler kind 4 hands to callBack; nothing in this screen sets them. */
    public Character latestCharacter;
    public Function1<Character, Object> callBack;

    public CollectionTabsFragment() {
        CommonExtensions.lazyOf(
        LazyMode.SYNCHRONIZED, new ViewModelLookup(this, 1));
    }

    @Override
    public final ViewBinding createBinding() {
        LayoutInflater inflater = this.getLayoutInflater();
        View inflated = inflater.inflate(R.layout.fragment_collection_tabs, null, false);
        // id_ moves to the next ID before each lookup, so after a failure it holds the ID of the
        // view that was not found.
        int id_ = R.id.iv_settings;
        AppCompatImageView button = (AppCompatImageView) ViewBindings.findChildViewById(inflated, R.id.iv_settings);
        if (button != null) {
            id_ = R.id.tab_layout;
            TabLayoutCollection tabLayout = (TabLayoutCollection) ViewBindings.findChildViewById(inflated, R.id.tab_layout);
            if (tabLayout != null) {
                id_ = R.id.view_pager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflated, R.id.view_pager);
                if (viewPager2 != null) {
                    // The inflated root is cast to LinearLayoutCompat, so the layout's root must
                    // be of that type.
                    return new TabsBinding(
                            (LinearLayoutCompat) inflated,
                            button,
                            tabLayout,
                            viewPager2);
                }
            }
        }

        String name = inflated.getResources().getResourceName(id_);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
        throw exception;
    }

    @Override
    public final void observeViewModel() {
        TabsBinding binding = (TabsBinding) this.binding;
        // With no binding there is nothing to wire, so no listeners or coroutines are set up.
        if (binding != null) {
            InsetsListener listener = new InsetsListener(3);
            WeakHashMap viewMap = ViewRegistry.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, listener);
            // The icon opens settings (collectionSettingsLauncher).
            ViewUtils.setOnClick(binding.backIcon,
            0, view -> CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), DispatcherProvider.main, null,
                    (scope, continuation) -> CollectionSettingsLauncherKt.collectionSettingsLauncher(scope, this, this, continuation), 2));
            PlayerState playerState = MainDispatchers.defaultDispatcher;
            HandlerDispatcher dispatcher = DispatcherProvider.main;
            // TabPagerLauncher receives the binding plus this fragment twice, and runs on the main
            // dispatcher.
            CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    dispatcher, null,
                    (scope, continuation) -> new TabPagerLauncher(this, binding, this).launch(scope, continuation),
            2);
        }
    }
}
