/*
 * Holds the views of a video player screen: a constraint-layout root, a cover image, top and
 * bottom frames, a custom splash progress view, an included header binding and a media player
 * view. The creator supplies every view, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.milerio.animal.aimix.ui.customs.ProgressSplash;

import includes.HeaderBinding;

public final class VideoPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView coverImage;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final ProgressSplash progressSplash;
    public final HeaderBinding controlsBinding;
    public final PlayerView playerView;

    /**
     * Arguments are positional and the two frames share a type, so passing them in the wrong order
     * compiles but swaps topFrame and bottomFrame.
     */
    public VideoPlayerBinding(
        final ConstraintLayout rootLayout,
        final AppCompatImageView coverImage,
        final FrameLayout topFrame,
        final FrameLayout bottomFrame,
        final ProgressSplash progressSplash,
        final HeaderBinding controlsBinding,
        final PlayerView playerView) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.progressSplash = progressSplash;
        this.controlsBinding = controlsBinding;
        this.playerView = playerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
