// Stand-in for AppLovin MAX (not served): an interstitial: loads a blank ad.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullScreenMaxAd {
    public MaxInterstitialAd(String adUnitId, Context context) { super(adUnitId, MaxAdFormat.INTERSTITIAL); }

    public void setListener(MaxAdListener listener) { setAdListener(listener); }
}
