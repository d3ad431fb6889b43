// Stand-in for Google Mobile Ads (not served): an Ad Manager banner view: loads a blank ad.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) { super(context); }
}
