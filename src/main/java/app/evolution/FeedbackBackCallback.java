/*
 * Back-press handler for the feedback screen. It replays a tap on the ivBack view, so system back
 * behaves like that control, and it is created enabled.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import app.ui.binding.FeedbackBinding;

import com.milerio.animal.aimix.ui.fragments.FeedbackFragment;

public final class FeedbackBackCallback extends BackPressHandler {

    public final FeedbackFragment fragment;

    public FeedbackBackCallback(FeedbackFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        FeedbackFragment fragment = this.fragment;
        FeedbackBinding binding = (FeedbackBinding) fragment.binding;
        // While the fragment has no binding, the press does nothing.
        if (binding != null) {
            View view = binding.ivBack;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
