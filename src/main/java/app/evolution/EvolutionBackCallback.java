/*
 * Back-press handler for the evolution screen. It replays a tap on the binding's icon view, so
 * system back behaves like that control, and it is created enabled.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import app.ui.binding.ShimmerBinding;

import com.milerio.animal.aimix.ui.fragments.EvolutionFragment;

public final class EvolutionBackCallback extends BackPressHandler {

    public final EvolutionFragment fragment;

    public EvolutionBackCallback(EvolutionFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        EvolutionFragment fragment = this.fragment;
        ShimmerBinding binding = (ShimmerBinding) fragment.binding;
        // While the fragment has no binding, the press does nothing.
        if (binding != null) {
            View view = binding.icon;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
