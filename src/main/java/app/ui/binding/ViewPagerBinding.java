/*
 * Inflates the slide-video layout and keeps its back icon, tutorial and content frames, Lottie
 * animation, ad frame, title, pager and two included shimmer sections. inflate does every lookup
 * and the constructor only stores the results, so adding a view means a new field, a new parameter
 * and a matching lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.milerio.animal.aimix.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import includes.FooterBinding;
import includes.HeaderBinding;

public final class ViewPagerBinding implements ViewBinding {
    public final LinearLayoutCompat linear;
    public final AppCompatImageView icon;
    public final FrameLayout frameA;
    public final FrameLayout frameB;
    public final LottieAnimationView lottie;
    public final FrameLayout frameC;
    public final HeaderBinding bindingI;
    public final FooterBinding bindingJ;
    public final TextView title;
    public final ViewPager2 pager;

    public ViewPagerBinding(
        final LinearLayoutCompat linear,
        final AppCompatImageView icon,
        final FrameLayout frameA,
        final FrameLayout frameB,
        final LottieAnimationView lottie,
        final FrameLayout frameC,
        final HeaderBinding bindingI,
        final FooterBinding bindingJ,
        final TextView title,
        final ViewPager2 pager) {
        this.linear = linear;
        this.icon = icon;
        this.frameA = frameA;
        this.frameB = frameB;
        this.lottie = lottie;
        this.frameC = frameC;
        this.bindingI = bindingI;
        this.bindingJ = bindingJ;
        this.title = title;
        this.pager = pager;
    }

    /** Inflates the slide-video layout (R.layout.binding_view_pager) without a parent and binds it. */
    public static ViewPagerBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater returns the layout root, and the root's layout
        // parameters are not resolved against any container.
        View v = inflater.inflate(R.layout.binding_view_pager, null, false);
        // Ids map by position: view_pager_back to icon, view_pager_tutorial to frameA,
        // view_pager_content to frameB, view_pager_ad to frameC and view_pager to pager. The two
        // includes are wrapped by HeaderBinding.bind and FooterBinding.bind.
        return new ViewPagerBinding((LinearLayoutCompat) v, v.findViewById(R.id.view_pager_back), v.findViewById(R.id.view_pager_tutorial),
                v.findViewById(R.id.view_pager_content), v.findViewById(R.id.view_pager_lottie), v.findViewById(R.id.view_pager_ad),
                HeaderBinding.bind(v.findViewById(R.id.include_shimmer)), FooterBinding.bind(v.findViewById(R.id.include_shimmer_bottom)),
                v.findViewById(R.id.view_pager_title), v.findViewById(R.id.view_pager));
    }

    @Override
    public final View getRoot() {
        return linear;
    }
}
