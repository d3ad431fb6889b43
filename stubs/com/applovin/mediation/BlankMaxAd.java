// Stand-in for AppLovin MAX (not served): the blank ad its stand-ins load.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.nativeAds.MaxNativeAd;

/** The blank ad every stand-in loads; callbacks run on the main thread after the call returns. */
public final class BlankMaxAd implements MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final MaxNativeAd nativeAd;

    public BlankMaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.nativeAd = format == MaxAdFormat.NATIVE ? new MaxNativeAd() : null;
    }

    @Override public String getAdUnitId() { return adUnitId; }
    @Override public MaxAdFormat getFormat() { return format; }
    @Override public double getRevenue() { return 0; }
    @Override public MaxNativeAd getNativeAd() { return nativeAd; }

    public static void post(Runnable task) { new Handler(Looper.getMainLooper()).post(task); }
}
