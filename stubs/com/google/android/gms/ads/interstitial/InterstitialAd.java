// Stand-in for Google Mobile Ads (not served): an interstitial: loads a blank ad; show reports shown, impression, dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    protected InterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        // Never fails and ignores the request, unlike the SDK.
        AdLoadTask.post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(new InterstitialAd(adUnitId)); }
        });
    }

    public void show(Activity activity) { showBlank(null); }
}
