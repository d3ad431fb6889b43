// Stand-in for AppLovin MAX (not served): a rewarded ad: loads a blank ad and grants its reward.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

/** One instance per ad unit; the blank ad is watched to the end, so the reward is granted before it hides. */
public class MaxRewardedAd extends FullScreenMaxAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) { super(adUnitId, MaxAdFormat.REWARDED); }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) { ad = new MaxRewardedAd(adUnitId); instances.put(adUnitId, ad); }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) { setAdListener(listener); }

    @Override protected void onWatched(MaxAd ad) {
        if (listener() instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener()).onUserRewarded(ad, new MaxReward() {
                // The reward here is always labelled reward with amount 1, unlike MAX, whose
                // reward carries the values set for the ad unit.
                @Override public String getLabel() { return "reward"; }
                @Override public int getAmount() { return 1; }
            });
        }
    }
}
