// Stand-in for AppLovin MAX (not served): the revenue listener (the stand-in pays nothing).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
