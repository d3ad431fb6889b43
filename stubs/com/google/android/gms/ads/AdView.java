// Stand-in for Google Mobile Ads (not served): a banner view: loads a blank ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) { super(context); }
}
