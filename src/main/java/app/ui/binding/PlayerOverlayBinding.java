/*
 * Inflates a slide-video overlay page and keeps its frames, pause icon, button row, included
 * overlay section and media player view. Two named accessors expose the view a page uses for play
 * or pause and the icon shown in the paused state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.milerio.animal.aimix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import overlay.OverlayBinding;

public final class PlayerOverlayBinding implements ViewBinding {
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final AppCompatImageView icon;
    public final FrameLayout frameFour;
    public final LinearLayoutCompat linear;
    public final OverlayBinding bindingI;
    public final PlayerView playerView;

    /**
     * Only stores references. inflate supplies them in exactly this order, so a new view needs
     * both a parameter here and a matching lookup there.
     */
    public PlayerOverlayBinding(
        final FrameLayout frameOne,
        final FrameLayout frameTwo,
        final FrameLayout frameThree,
        final AppCompatImageView icon,
        final FrameLayout frameFour,
        final LinearLayoutCompat linear,
        final OverlayBinding bindingI,
        final PlayerView playerView) {
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.icon = icon;
        this.frameFour = frameFour;
        this.linear = linear;
        this.bindingI = bindingI;
        this.playerView = playerView;
    }

    /** The play / pause state holder (frameFour, the frame a tap toggles) as the page's click names it. */
    public View getBtnPlayPause() {
        // inflate fills frameFour from overlay_content, so the play or pause target is the content
        // frame, not a separate button.
        return frameFour;
    }

    /** The pause icon shown over a paused video. */
    public View getOverlay() {
        // icon is the view found under overlay_pause.
        return icon;
    }

    /** Inflates a slide-video page (R.layout.binding_player_overlay) without a parent and binds it. */
    public static PlayerOverlayBinding inflate(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.binding_player_overlay, null, false);
        // The root must be a FrameLayout and becomes frameOne, which getRoot returns. frameTwo
        // comes from overlay_download, frameThree from overlay_wallpaper and linear from
        // overlay_buttons.
        return new PlayerOverlayBinding((FrameLayout) v, v.findViewById(R.id.overlay_download), v.findViewById(R.id.overlay_wallpaper),
                v.findViewById(R.id.overlay_pause), v.findViewById(R.id.overlay_content), v.findViewById(R.id.overlay_buttons),
                OverlayBinding.bind(v.findViewById(R.id.include_shimmer)), v.findViewById(R.id.overlay_player));
    }

    @Override
    public final View getRoot() {
        return frameOne;
    }
}
