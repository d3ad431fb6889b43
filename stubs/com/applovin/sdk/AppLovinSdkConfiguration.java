// Stand-in for AppLovin MAX (not served): the SDK configuration.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    String getCountryCode();
}
