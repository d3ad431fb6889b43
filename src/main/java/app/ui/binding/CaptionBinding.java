/*
 * Holds the views of a caption layout (a constraint-layout root, a title text, two image views and
 * a frame) so callers reach them as fields instead of looking them up, and getRoot hands back the
 * root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final AppCompatImageView iconA;
    public final AppCompatImageView iconB;
    public final FrameLayout frame;

    /**
     * Stores each reference as given, with no lookup or null check.
     */
    public CaptionBinding(
        final ConstraintLayout root,
        final TextView titleText,
        final AppCompatImageView iconA,
        final AppCompatImageView iconB,
        final FrameLayout frame) {
        this.root = root;
        this.titleText = titleText;
        this.iconA = iconA;
        this.iconB = iconB;
        this.frame = frame;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
