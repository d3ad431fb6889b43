// Stand-in for Google Mobile Ads (not served): a rewarded ad: loads a blank ad; show reports shown, impression, the reward, dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    protected RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, final String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
        // Never fails and ignores the request, unlike the SDK.
        AdLoadTask.post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(new RewardedAd(adUnitId)); }
        });
    }

    /** The blank ad is watched to the end, so its reward is granted before it is dismissed. */
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        showBlank(new Runnable() {
            @Override public void run() {
                if (listener != null) listener.onUserEarnedReward(new RewardItem() {
                    // Fixed values, while the SDK gives the reward set for the ad unit.
                    @Override public int getAmount() { return 1; }
                    @Override public String getType() { return "reward"; }
                });
            }
        });
    }
}
