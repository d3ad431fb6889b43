// Stand-in for IronSource Ad Quality's request callback (not served).
package com.ironsource.adqualitysdk.sdk.network;

public interface Callback2 {
    void onResult(Result result);
}
