/*
 * Back-press handler for the wallpaper screen. It replays a tap on the binding's icon view, so
 * system back behaves like that control, and it is created enabled.
 */
package app.evolution;

import android.view.View;

import backpress.BackPressHandler;
import app.ui.binding.PreviewBinding;

import com.milerio.animal.aimix.ui.fragments.WallpaperFragment;

public final class WallpaperBackCallback extends BackPressHandler {

    public final WallpaperFragment fragment;

    public WallpaperBackCallback(WallpaperFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        WallpaperFragment fragment = this.fragment;
        PreviewBinding binding = (PreviewBinding) fragment.binding;
        // While the fragment has no binding, the press does nothing.
        if (binding != null) {
            View view = binding.icon;
            if (view != null) {
                view.performClick();
            }
        }
    }
}
