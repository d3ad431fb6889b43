// Stand-in for AppLovin MAX (not served): an app-open ad: loads a blank ad.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends FullScreenMaxAd {
    public MaxAppOpenAd(String adUnitId, Context context) { super(adUnitId, MaxAdFormat.APP_OPEN); }

    public void setListener(MaxAdListener listener) { setAdListener(listener); }
}
