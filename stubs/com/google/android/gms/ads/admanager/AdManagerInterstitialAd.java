// Stand-in for Google Mobile Ads (not served): an Ad Manager interstitial: loads a blank ad.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.AdLoadTask;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    protected AdManagerInterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, final String adUnitId, AdManagerAdRequest request, final AdManagerInterstitialAdLoadCallback callback) {
        // Always succeeds and ignores the request, while the SDK can fail loads.
        AdLoadTask.post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(new AdManagerInterstitialAd(adUnitId)); }
        });
    }
}
