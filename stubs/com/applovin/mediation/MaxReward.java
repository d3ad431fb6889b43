// Stand-in for AppLovin MAX (not served): a granted reward.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();
    int getAmount();
}
