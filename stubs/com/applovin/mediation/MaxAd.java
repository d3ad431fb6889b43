// Stand-in for AppLovin MAX (not served): a loaded ad.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();
    MaxAdFormat getFormat();
    double getRevenue();
    MaxNativeAd getNativeAd();
}
