// Stand-in for AppLovin MAX (not served): the native ad loader.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.BlankMaxAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;

/** Loads blank native ads and renders them into a native ad view. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public void loadAd() {
        BlankMaxAd.post(new Runnable() {
            @Override public void run() {
                if (listener != null) listener.onNativeAdLoaded(null, new BlankMaxAd(adUnitId, MaxAdFormat.NATIVE));
            }
        });
    }

    /**
     * Only checks that both are non-null and fills nothing, unlike MAX, which binds the ad's
     * assets into the view.
     */
    public boolean render(MaxNativeAdView view, MaxAd ad) { return ad != null && view != null; }
    public void destroy(MaxAd ad) {}
    public void destroy() { listener = null; }
}
