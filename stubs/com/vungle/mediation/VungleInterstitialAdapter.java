// Stand-in for Vungle's Google mediation interstitial adapter (not served): holds the Google listener it reports to.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter {
    public MediationInterstitialListener listener;

    /** The adapter's listener; null until one is set. */
    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) { return adapter.listener; }
}
