/*
 * Holds the views of two different pages in one type. One is a detail page with a
 * constraint-layout root, four images, four frames, a list and included header and footer
 * bindings. The other is a collection page with a frame root, an icon, an empty-state view, a list
 * and a title. Each constructor fills only its own page's fields and sets the rest to null, so a
 * caller must know which constructor built the object before reading a field. Only divider and
 * recyclerView are filled by both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import includes.FooterBinding;
import includes.HeaderBinding;

public final class DetailPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageFour;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final View divider;
    public final RecyclerView recyclerView;
    public final HeaderBinding toolbarBinding;
    public final FooterBinding navBinding;
    public final FrameLayout frameThree;
    public final FrameLayout frameFour;
    /** The collection page (R.layout.row_skin, CollectionFragment): its empty state and title. */
    public final View emptyView;
    public final TextView title;
    /**
     * Holds whichever view was passed as the root, because rootLayout is null for the collection
     * page and getRoot must still return a view.
     */
    private final View pageRoot;

    public DetailPageBinding(
        final ConstraintLayout rootLayout,
        final AppCompatImageView imageOne,
        final AppCompatImageView imageTwo,
        final AppCompatImageView imageThree,
        final AppCompatImageView imageFour,
        final FrameLayout frameOne,
        final FrameLayout frameTwo,
        final View divider,
        final RecyclerView recyclerView,
        final HeaderBinding toolbarBinding,
        final FooterBinding navBinding,
        final FrameLayout frameThree,
        final FrameLayout frameFour) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.navBinding = navBinding;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        // The detail page has no empty state or title, so these stay null.
        this.emptyView = null;
        this.title = null;
        this.pageRoot = rootLayout;
    }

    /** The collection page: root, the type's icon (divider), the empty state, the list, the title. */
    public DetailPageBinding(FrameLayout root, View icon, View emptyView, RecyclerView recyclerView, TextView title) {
        this.rootLayout = null;
        this.imageOne = null;
        this.imageTwo = null;
        this.imageThree = null;
        this.imageFour = null;
        this.frameOne = null;
        this.frameTwo = null;
        // The collection page's icon is stored in divider, the one plain View field that both
        // pages fill.
        this.divider = icon;
        this.recyclerView = recyclerView;
        this.toolbarBinding = null;
        this.navBinding = null;
        this.frameThree = null;
        this.frameFour = null;
        this.emptyView = emptyView;
        this.title = title;
        this.pageRoot = root;
    }

    @Override
    public final View getRoot() {
        return pageRoot;
    }
}
