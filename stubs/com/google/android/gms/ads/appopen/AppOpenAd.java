// Stand-in for Google Mobile Ads (not served): an app-open ad: loads a blank ad; show reports shown, impression, dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    protected AppOpenAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, final String adUnitId, AdRequest request, final AppOpenAdLoadCallback callback) {
        // Never fails and ignores the request, unlike the SDK.
        AdLoadTask.post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(new AppOpenAd(adUnitId)); }
        });
    }

    /**
     * Ignores the activity, and nothing is displayed.
     */
    public void show(Activity activity) { showBlank(null); }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}
        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
