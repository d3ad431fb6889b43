/*
 * Back-press handler for the result screen that turns the press into a tap. The tap goes to the
 * title view when the fragment's hasExtra flag is set, and to the icon view otherwise.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import app.ui.binding.PlayerScreenBinding;

import com.milerio.animal.aimix.ui.fragments.ResultFragment;

public final class ResultBackCallback extends BackPressHandler {

    public final ResultFragment fragment;

    public ResultBackCallback(ResultFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        ResultFragment fragment = this.fragment;
        PlayerScreenBinding binding = (PlayerScreenBinding) fragment.binding;

        if (binding != null) {
            // The flag is read at press time, so changes made after this handler was created still
            // take effect.
            boolean hasExtra = fragment.hasExtra;

            if (hasExtra) {
                binding.title.performClick();
            } else {
                View view = binding.icon;
                view.performClick();
            }
        }
    }
}
