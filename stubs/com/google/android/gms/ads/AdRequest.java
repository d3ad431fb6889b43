// Stand-in for Google Mobile Ads (not served): a request; it carries nothing the stand-in needs.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    protected AdRequest() {}

    public static class Builder {
        /**
         * The extras are dropped, unlike the SDK, which passes them to the adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
