/*
 * Back-press handler for the character-choice screen. It replays a tap on the screen's imageOne
 * view, so system back runs the same code as that on-screen control.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import app.ui.binding.DetailPageBinding;

import com.milerio.animal.aimix.ui.fragments.ChooseCharacterFragment;

public final class ChooseCharacterBackCallback extends BackPressHandler {

    public final ChooseCharacterFragment fragment;

    public ChooseCharacterBackCallback(ChooseCharacterFragment fragment) {
        // Passes true, the enabled flag, to the base handler, so presses are caught from creation.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        ChooseCharacterFragment fragment = this.fragment;
        DetailPageBinding binding = (DetailPageBinding) fragment.binding;
        // While the fragment has no binding, the press is ignored.
        if (binding != null) {
            View view = binding.imageOne;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
