// Stand-in for AppLovin MAX (not served): a banner view: loads a blank ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.mediation.BlankMaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

/** A blank banner view; loadAd reports loaded and displayed. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) { this(adUnitId, MaxAdFormat.BANNER, context); }
    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) { super(context); this.adUnitId = adUnitId; this.format = format; }

    public String getAdUnitId() { return adUnitId; }
    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) {}
    public void setExtraParameter(String key, String value) {}
    public void startAutoRefresh() {}
    public void stopAutoRefresh() {}
    public void destroy() { listener = null; }

    /**
     * Never fails: a blank ad goes to onAdLoaded, then onAdDisplayed, unlike MAX, which loads over
     * the network and can call onAdLoadFailed.
     */
    public void loadAd() {
        BlankMaxAd.post(new Runnable() {
            @Override public void run() {
                BlankMaxAd ad = new BlankMaxAd(adUnitId, format);
                if (listener != null) { listener.onAdLoaded(ad); listener.onAdDisplayed(ad); }
            }
        });
    }
}
