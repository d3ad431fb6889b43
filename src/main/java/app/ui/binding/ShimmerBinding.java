/*
 * Inflates the evolution screen and keeps its views: the skip, back and evolution controls, the
 * two source images, the transform image, the ad container, the limit view, the shimmer container
 * and two included sections. inflate is the only place where ids meet fields. The getters below
 * return the same fields under the screen's own view names. frameFour, frameFive and limitView
 * have no getter and are reached as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.milerio.animal.aimix.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milerio.animal.aimix.ui.customs.ShimmerLimit;
import com.facebook.shimmer.ShimmerFrameLayout;

import includes.HeaderBinding;
import overlay.OverlayBinding;

public final class ShimmerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final TextView titleText;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final FrameLayout frameFour;
    public final FrameLayout frameFive;
    public final HeaderBinding bindingA;
    public final OverlayBinding bindingB;
    public final ShimmerLimit limitView;
    public final ShimmerFrameLayout shimmerLayout;
    public final View viewA;
    public final View viewB;

    public ShimmerBinding(
        final ConstraintLayout root,
        final AppCompatImageView icon,
        final TextView titleText,
        final FrameLayout frameOne,
        final FrameLayout frameTwo,
        final FrameLayout frameThree,
        final AppCompatImageView iconTwo,
        final AppCompatImageView iconThree,
        final AppCompatImageView iconFour,
        final FrameLayout frameFour,
        final FrameLayout frameFive,
        final HeaderBinding bindingA,
        final OverlayBinding bindingB,
        final ShimmerLimit limitView,
        final ShimmerFrameLayout shimmerLayout,
        final View viewA,
        final View viewB) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.bindingA = bindingA;
        this.bindingB = bindingB;
        this.limitView = limitView;
        this.shimmerLayout = shimmerLayout;
        this.viewA = viewA;
        this.viewB = viewB;
    }

    /** Inflates the evolution screen (layout fragment_evolution) and binds its views (helper U). */
    public static ShimmerBinding inflate(android.view.LayoutInflater inflater) {
        // Uses fully qualified resource names rather than an import and passes no parent, so the
        // returned view is the layout root, which the constructor call casts to ConstraintLayout.
        View v = inflater.inflate(com.milerio.animal.aimix.R.layout.fragment_evolution, null, false);
        // Ids go to fields in constructor order, for example iv_evolution_more to icon, btn_skip
        // to frameOne, btn_evolution to frameFour, fl_transform to frameFive, evolution_toolbar to
        // viewA and iv_evolution to viewB. The upper include is cast to ShimmerFrameLayout and
        // wrapped by HeaderBinding's constructor, while the loading-ads include goes through
        // OverlayBinding.bind, so each include's root type must match what its binding expects.
        return new ShimmerBinding((ConstraintLayout) v, v.findViewById(com.milerio.animal.aimix.R.id.iv_evolution_more),
                v.findViewById(com.milerio.animal.aimix.R.id.tv_shimmer_text), v.findViewById(com.milerio.animal.aimix.R.id.btn_skip),
                v.findViewById(com.milerio.animal.aimix.R.id.fl_ad_container), v.findViewById(com.milerio.animal.aimix.R.id.fl_back_event),
                v.findViewById(com.milerio.animal.aimix.R.id.iv_first_img), v.findViewById(com.milerio.animal.aimix.R.id.iv_second_img),
                v.findViewById(com.milerio.animal.aimix.R.id.iv_transform), v.findViewById(com.milerio.animal.aimix.R.id.btn_evolution),
                v.findViewById(com.milerio.animal.aimix.R.id.fl_transform),
                new HeaderBinding((ShimmerFrameLayout) v.findViewById(com.milerio.animal.aimix.R.id.include_shimmer)),
                OverlayBinding.bind(v.findViewById(com.milerio.animal.aimix.R.id.include_loading_ads)),
                v.findViewById(com.milerio.animal.aimix.R.id.limit_view), v.findViewById(com.milerio.animal.aimix.R.id.shimmer_view_container),
                v.findViewById(com.milerio.animal.aimix.R.id.evolution_toolbar), v.findViewById(com.milerio.animal.aimix.R.id.iv_evolution));
    }

    // The names the evolution screen (EvolutionFragment, ViewClickLambda kind 2) gives these views.
    public View getToolbar() { return viewA; }
    /**
     * Returns icon, which inflate takes from iv_evolution_more.
     */
    public AppCompatImageView getFlMore() { return icon; }
    public TextView getTvShimerText() { return titleText; }
    /**
     * The skip control is a FrameLayout here, found under btn_skip.
     */
    public FrameLayout getBtnSkip() { return frameOne; }
    public FrameLayout getFlAdContainer() { return frameTwo; }
    public FrameLayout getFlBackEvent() { return frameThree; }
    public AppCompatImageView getIvFirstImg() { return iconTwo; }
    public AppCompatImageView getIvSecondImg() { return iconThree; }
    public AppCompatImageView getIvTransform() { return iconFour; }
    /**
     * viewB is stored as a plain View, so this cast fails at call time if iv_evolution is not an
     * AppCompatImageView.
     */
    public AppCompatImageView getIvEvolution() { return (AppCompatImageView) viewB; }
    /**
     * Returns the HeaderBinding built around the include_shimmer frame during inflate.
     */
    public HeaderBinding getShimerAds() { return bindingA; }
    /**
     * Returns the OverlayBinding bound to include_loading_ads.
     */
    public OverlayBinding getLayoutLoadingAdsText() { return bindingB; }
    /**
     * Returns shimmerLayout, looked up under shimmer_view_container.
     */
    public ShimmerFrameLayout getShimmerViewContainer() { return shimmerLayout; }

    @Override
    public final View getRoot() {
        return root;
    }
}
