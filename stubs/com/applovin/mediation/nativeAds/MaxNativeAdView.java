// Stand-in for AppLovin MAX (not served): the native ad view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** The binder's layout, inflated into this view; the blank ad fills none of its assets. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
    }

    /** The frame the ad's media content is shown in. */
    public final android.view.ViewGroup mediaContentViewGroup = this;

    /** Registers the view as the ad's click area (obfuscated name). */
    public static void b(MaxNativeAd ad, View view) {}
}
