// Helper for the foundation stubs: reaches Kotlin top-level functions of AndroidX AARs (viewModelScope,
// repeatOnLifecycle) through their JVM facades, so the renamed names below can hand on to them.
package fbridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RepeatOnLifecycleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class KtBridge {
    private KtBridge() {}

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object repeatOnLifecycle(LifecycleOwner owner, Lifecycle.State state, Function2 block, Continuation continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, block, continuation);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object repeatOnLifecycle(Lifecycle lifecycle, Lifecycle.State state, Function2 block, Continuation continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, block, continuation);
    }
}
