// Stand-in for Google Mobile Ads (not served): a granted reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
    String getType();
}
