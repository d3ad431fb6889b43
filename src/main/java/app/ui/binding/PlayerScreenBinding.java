/*
 * Holds the views of a player screen: a constraint-layout root, three image views, a title, five
 * frames, two linear containers, header and footer include bindings and a media player view.
 * Nothing is inflated or looked up here. The creator supplies every view, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import includes.FooterBinding;
import includes.HeaderBinding;

public final class PlayerScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final FrameLayout frameA;
    public final FrameLayout frameB;
    public final AppCompatImageView iconTwo;
    public final TextView title;
    public final FrameLayout frameC;
    public final FrameLayout frameD;
    public final AppCompatImageView iconThree;
    public final FrameLayout frameE;
    public final LinearLayoutCompat linearA;
    public final LinearLayoutCompat linearB;
    public final HeaderBinding bindingO;
    public final FooterBinding bindingP;
    public final PlayerView playerView;

    /**
     * Fifteen positional arguments, many sharing a type, so the creator must pass them in exactly
     * this order. Swapping two frames or two image views compiles but points a field at the wrong
     * view.
     */
    public PlayerScreenBinding(
        final ConstraintLayout root,
        final AppCompatImageView icon,
        final FrameLayout frameA,
        final FrameLayout frameB,
        final AppCompatImageView iconTwo,
        final TextView title,
        final FrameLayout frameC,
        final FrameLayout frameD,
        final AppCompatImageView iconThree,
        final FrameLayout frameE,
        final LinearLayoutCompat linearA,
        final LinearLayoutCompat linearB,
        final HeaderBinding bindingO,
        final FooterBinding bindingP,
        final PlayerView playerView) {
        // References are stored unchanged and unchecked, so null arguments stay null.
        this.root = root;
        this.icon = icon;
        this.frameA = frameA;
        this.frameB = frameB;
        this.iconTwo = iconTwo;
        this.title = title;
        this.frameC = frameC;
        this.frameD = frameD;
        this.iconThree = iconThree;
        this.frameE = frameE;
        this.linearA = linearA;
        this.linearB = linearB;
        this.bindingO = bindingO;
        this.bindingP = bindingP;
        this.playerView = playerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
