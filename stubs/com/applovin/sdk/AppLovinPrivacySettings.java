// Stand-in for AppLovin MAX (not served): the privacy settings.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;

    private AppLovinPrivacySettings() {}

    public static void setHasUserConsent(boolean consent, Context context) { hasUserConsent = consent; }
    public static boolean hasUserConsent(Context context) { return hasUserConsent; }
}
