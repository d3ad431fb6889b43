/*
 * Holds the views of a preview page: a linear root, two image views, a Lottie animation, a custom
 * video preview, frames, a recycler, a custom tab layout beside a ViewPager2, two texts, a plain
 * view and header and footer include bindings. It does no inflation. The creator supplies every
 * view, and getRoot returns the linear root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.milerio.animal.aimix.ui.customs.PreviewVideoView;
import com.milerio.animal.aimix.ui.customs.TabLayoutCollection;
import com.airbnb.lottie.LottieAnimationView;

import includes.FooterBinding;
import includes.HeaderBinding;

public final class PreviewBinding implements ViewBinding {
    public final LinearLayoutCompat linear;
    public final AppCompatImageView icon;
    public final LottieAnimationView lottie;
    public final LinearLayoutCompat linearTwo;
    public final AppCompatImageView iconTwo;
    public final FrameLayout frameOne;
    public final PreviewVideoView preview;
    public final FrameLayout frameTwo;
    /**
     * Typed only as View, so any kind of view can be passed, and callers need a cast to use
     * widget-specific methods.
     */
    public final View view;
    public final RecyclerView recycler;
    public final HeaderBinding bindingM;
    public final FooterBinding bindingN;
    public final TabLayoutCollection tabs;
    public final TextView textA;
    public final TextView textB;
    public final ViewPager2 pager;

    /**
     * Sixteen arguments taken by position. The two image views, two frames, two linear containers
     * and two texts each share a type, so a swapped pair compiles without error.
     */
    public PreviewBinding(
        final LinearLayoutCompat linear,
        final AppCompatImageView icon,
        final LottieAnimationView lottie,
        final LinearLayoutCompat linearTwo,
        final AppCompatImageView iconTwo,
        final FrameLayout frameOne,
        final PreviewVideoView preview,
        final FrameLayout frameTwo,
        final View view,
        final RecyclerView recycler,
        final HeaderBinding bindingM,
        final FooterBinding bindingN,
        final TabLayoutCollection tabs,
        final TextView textA,
        final TextView textB,
        final ViewPager2 pager) {
        this.linear = linear;
        this.icon = icon;
        this.lottie = lottie;
        this.linearTwo = linearTwo;
        this.iconTwo = iconTwo;
        this.frameOne = frameOne;
        this.preview = preview;
        this.frameTwo = frameTwo;
        this.view = view;
        this.recycler = recycler;
        this.bindingM = bindingM;
        this.bindingN = bindingN;
        this.tabs = tabs;
        this.textA = textA;
        this.textB = textB;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return linear;
    }
}
