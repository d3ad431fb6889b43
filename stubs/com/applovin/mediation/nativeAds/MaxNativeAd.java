// Stand-in for AppLovin MAX (not served): a native ad (blank, never expires).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    /**
     * Never expires in this stub, unlike MAX native ads, which can expire.
     */
    public boolean isExpired() { return false; }
}
