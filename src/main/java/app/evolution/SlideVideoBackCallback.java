/*
 * Back-press handler for the slide-video screen. It replays a tap on the binding's icon view, so
 * system back behaves like that control, and it is created enabled.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import app.ui.binding.ViewPagerBinding;

import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment;

public final class SlideVideoBackCallback extends BackPressHandler {

    public final SlideVideoFragment fragment;

    public SlideVideoBackCallback(SlideVideoFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        SlideVideoFragment fragment = this.fragment;
        ViewPagerBinding binding = (ViewPagerBinding) fragment.binding;
        // While the fragment has no binding, the press does nothing.
        if (binding != null) {
            View view = binding.icon;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
