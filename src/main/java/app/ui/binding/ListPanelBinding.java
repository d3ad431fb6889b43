/*
 * Holds a panel layout's linear root with a recycler view, a frame and an icon, and returns the
 * linear root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView recycler;
    public final FrameLayout frame;
    public final AppCompatImageView icon;

    /**
     * Keeps the references exactly as passed; a null argument stays null in its field.
     */
    public ListPanelBinding(
        final LinearLayoutCompat root,
        final RecyclerView recycler,
        final FrameLayout frame,
        final AppCompatImageView icon) {
        this.root = root;
        this.recycler = recycler;
        this.frame = frame;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
