/*
 * Back-press handler for the see-more screen. It replays a tap on the binding's icon view, so
 * system back behaves like that control, and it is created enabled.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import app.ui.binding.ListScreenBinding;

import com.milerio.animal.aimix.ui.fragments.SeeMoreFragment;

public final class SeeMoreBackCallback extends BackPressHandler {

    public final SeeMoreFragment fragment;

    public SeeMoreBackCallback(SeeMoreFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        SeeMoreFragment fragment = this.fragment;
        ListScreenBinding binding = (ListScreenBinding) fragment.binding;
        // While the fragment has no binding, the press does nothing.
        if (binding != null) {
            View view = binding.icon;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
