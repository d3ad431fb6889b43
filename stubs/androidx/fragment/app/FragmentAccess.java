// Hands on to androidx Fragment's package-private shared-element callback getter (same package as Fragment).
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public final class FragmentAccess {
    private FragmentAccess() {}

    public static SharedElementCallback getEnterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
