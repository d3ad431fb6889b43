// Stand-in for IronSource Ad Quality's connectivity listener (not served).
package com.ironsource.adqualitysdk.sdk.network;

public interface Listener {
    void onStateChanged();
}
