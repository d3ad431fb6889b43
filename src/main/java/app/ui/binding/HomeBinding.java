/*
 * Inflates the home layout and keeps its navigation bar, ad frame and pager, plus two included
 * shimmer sections that are wrapped in their own binding types.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.milerio.animal.aimix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.milerio.animal.aimix.ui.customs.BottomNavigationHome;

import includes.FooterBinding;
import includes.HeaderBinding;

public final class HomeBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final BottomNavigationHome navigation;
    public final FrameLayout frame;
    public final HeaderBinding contentA;
    public final FooterBinding contentB;
    public final ViewPager2 pager;

    public HomeBinding(
        final LinearLayoutCompat root,
        final BottomNavigationHome navigation,
        final FrameLayout frame,
        final HeaderBinding contentA,
        final FooterBinding contentB,
        final ViewPager2 pager) {
        this.root = root;
        this.navigation = navigation;
        this.frame = frame;
        this.contentA = contentA;
        this.contentB = contentB;
        this.pager = pager;
    }

    /** Inflates the home layout (R.layout.fragment_home) without a parent and binds it. */
    public static HomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the returned view is the layout's root rather than a container, and the
        // root's layout parameters are not resolved against any parent.
        View v = inflater.inflate(R.layout.fragment_home, null, false);
        // The root must be a LinearLayoutCompat for the cast. Each findViewById result takes the
        // type of its constructor parameter, and the two included sections are bound separately
        // through HeaderBinding and FooterBinding.
        return new HomeBinding((LinearLayoutCompat) v, v.findViewById(R.id.home_navigation), v.findViewById(R.id.home_ad_frame),
                HeaderBinding.bind(v.findViewById(R.id.include_shimmer)), FooterBinding.bind(v.findViewById(R.id.include_shimmer_bottom)),
                v.findViewById(R.id.home_pager));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
