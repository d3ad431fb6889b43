// Stand-in for AppLovin MAX (not served): the shared part of its full-screen ads.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.BlankMaxAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/** What the interstitial, app-open and rewarded stand-ins share: load a blank ad; show reports displayed and hidden. */
public abstract class FullScreenMaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAd loaded;

    protected FullScreenMaxAd(String adUnitId, MaxAdFormat format) { this.adUnitId = adUnitId; this.format = format; }

    public String getAdUnitId() { return adUnitId; }
    protected MaxAdListener listener() { return listener; }
    protected void setAdListener(MaxAdListener listener) { this.listener = listener; }
    /**
     * Ignores the listener, so onAdRevenuePaid never fires, unlike MAX, which calls it when a
     * shown ad pays revenue.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {}
    public boolean isReady() { return loaded != null; }
    public void destroy() { listener = null; loaded = null; }

    public void loadAd() {
        BlankMaxAd.post(new Runnable() {
            @Override public void run() {
                loaded = new BlankMaxAd(adUnitId, format);
                if (listener != null) listener.onAdLoaded(loaded);
            }
        });
    }

    protected void onWatched(MaxAd ad) {}

    public void showAd(Activity activity) { showAd(); }

    public void showAd() {
        final MaxAd ad = loaded;
        loaded = null;
        BlankMaxAd.post(new Runnable() {
            @Override public void run() {
                MaxAdListener l = listener;
                if (l != null) l.onAdDisplayed(ad);
                onWatched(ad);
                if (l != null) l.onAdHidden(ad);
            }
        });
    }
}
