// Stand-in for AppLovin MAX (not served): the SDK entry.
package com.applovin.sdk;

public final class AppLovinSdk {
    private AppLovinSdk() {}

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
