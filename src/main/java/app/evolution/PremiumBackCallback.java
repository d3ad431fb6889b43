/*
 * Back-press handler for the premium screen. It replays a tap on the backIcon view, so system back
 * behaves like that control, and it is created enabled.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import databinding.PremiumScreenBinding;

import com.milerio.animal.aimix.ui.fragments.PremiumFragment;

public final class PremiumBackCallback extends BackPressHandler {

    public final PremiumFragment fragment;

    public PremiumBackCallback(PremiumFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        PremiumFragment fragment = this.fragment;
        PremiumScreenBinding binding = (PremiumScreenBinding) fragment.binding;
        // While the fragment has no binding, the press does nothing.
        if (binding != null) {
            View view = binding.backIcon;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
