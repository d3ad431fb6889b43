/*
 * Back-press handler for the settings screen. It replays a tap on the backButton view, so system
 * back behaves like that control, and it is created enabled.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import app.ui.binding.SettingsBinding;

import com.milerio.animal.aimix.ui.fragments.SettingsFragment;

public final class SettingsBackCallback extends BackPressHandler {

    public final SettingsFragment fragment;

    public SettingsBackCallback(SettingsFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        SettingsFragment fragment = this.fragment;
        SettingsBinding binding = (SettingsBinding) fragment.binding;
        // While the fragment has no binding, the press does nothing.
        if (binding != null) {
            View view = binding.backButton;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
