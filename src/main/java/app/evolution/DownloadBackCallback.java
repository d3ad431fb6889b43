/*
 * Back-press handler for the download screen. It replays a tap on the iconOne view, so system back
 * takes the same path as that control, and the handler is created enabled.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import app.ui.binding.DownloadPanelBinding;

import com.milerio.animal.aimix.ui.fragments.DownloadFragment;

public final class DownloadBackCallback extends BackPressHandler {

    public final DownloadFragment fragment;

    public DownloadBackCallback(DownloadFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        DownloadFragment fragment = this.fragment;
        DownloadPanelBinding binding = (DownloadPanelBinding) fragment.binding;
        // While the fragment has no binding, the press does nothing.
        if (binding != null) {
            View view = binding.iconOne;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
