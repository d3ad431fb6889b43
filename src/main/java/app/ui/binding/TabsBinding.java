/*
 * Holds a tabbed page's linear root, back icon, custom tab layout and ViewPager2, and returns the
 * root from getRoot. It only stores what its creator passes.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.milerio.animal.aimix.ui.customs.TabLayoutCollection;

public final class TabsBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView backIcon;
    public final TabLayoutCollection tabLayout;
    public final ViewPager2 pager;

    /**
     * Stores the four references only; it does not attach the tabs to the pager.
     */
    public TabsBinding(
        final LinearLayoutCompat root,
        final AppCompatImageView backIcon,
        final TabLayoutCollection tabLayout,
        final ViewPager2 pager) {
        this.root = root;
        this.backIcon = backIcon;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
