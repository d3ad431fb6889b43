/*
 * Holds direct references to every view of a download panel layout: a constraint-layout root,
 * image views, a title and two more texts, a Lottie animation, frames, linear containers, a custom
 * download progress view, and header and footer include bindings. It does no inflation or lookup
 * itself. The creator passes each view to the constructor, and getRoot returns the root for
 * attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milerio.animal.aimix.ui.customs.ProgressDownloadView;
import com.airbnb.lottie.LottieAnimationView;

import includes.FooterBinding;
import includes.HeaderBinding;

public final class DownloadPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final TextView titleText;
    public final LottieAnimationView animView;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final FrameLayout frameOne;
    public final LinearLayoutCompat linearA;
    public final FrameLayout frameTwo;
    public final LinearLayoutCompat linearB;
    public final LinearLayoutCompat linearC;
    public final LinearLayoutCompat linearD;
    public final LinearLayoutCompat linearE;
    public final ProgressDownloadView progressView;
    /**
     * The header and footer are binding objects for included layouts rather than views, and their
     * own views are reached through them.
     */
    public final HeaderBinding headerBinding;
    public final FooterBinding footerBinding;
    public final TextView textOne;
    public final TextView textTwo;

    /**
     * Arguments are positional and several share a type, such as the four image views and the five
     * linear containers. Swapping two of them still compiles but wires the wrong view to a field.
     */
    public DownloadPanelBinding(
        final ConstraintLayout root,
        final AppCompatImageView iconOne,
        final AppCompatImageView iconTwo,
        final TextView titleText,
        final LottieAnimationView animView,
        final AppCompatImageView iconThree,
        final AppCompatImageView iconFour,
        final FrameLayout frameOne,
        final LinearLayoutCompat linearA,
        final FrameLayout frameTwo,
        final LinearLayoutCompat linearB,
        final LinearLayoutCompat linearC,
        final LinearLayoutCompat linearD,
        final LinearLayoutCompat linearE,
        final ProgressDownloadView progressView,
        final HeaderBinding headerBinding,
        final FooterBinding footerBinding,
        final TextView textOne,
        final TextView textTwo) {
        // Each reference is stored as given, without null checks, so a missing view shows up only
        // when its field is used.
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.animView = animView;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.frameOne = frameOne;
        this.linearA = linearA;
        this.frameTwo = frameTwo;
        this.linearB = linearB;
        this.linearC = linearC;
        this.linearD = linearD;
        this.linearE = linearE;
        this.progressView = progressView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
