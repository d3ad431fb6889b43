// Stand-in for Google Mobile Ads (not served): an adapter status.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
    int getLatency();
}
