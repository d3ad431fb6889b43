/*
 * Holds a list layout's frame root, its recycler view and a custom slide image view, and getRoot
 * returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milerio.animal.aimix.ui.customs.SlideImageView;

public final class ListBinding implements ViewBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerList;
    public final SlideImageView slideImage;

    /**
     * Stores the three references as given; nothing is looked up or checked here.
     */
    public ListBinding(
        final FrameLayout container,
        final RecyclerView recyclerList,
        final SlideImageView slideImage) {
        this.container = container;
        this.recyclerList = recyclerList;
        this.slideImage = slideImage;
    }

    @Override
    public final View getRoot() {
        return container;
    }
}
