// Stand-in for Play Install Referrer's ReferrerDetails (not served): the referrer string.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;

    /**
     * Takes the string directly, unlike the real one, which reads it from a Bundle.
     */
    public ReferrerDetails(String installReferrer) { this.installReferrer = installReferrer; }

    public String getInstallReferrer() { return installReferrer; }
}
