// Stand-in for the IronSource SDK (not served): the consent setter.
package com.ironsource.mediationsdk;

public final class IronSource {
    private static boolean consent;

    private IronSource() {}

    /**
     * Only kept here; IronSource's SDK applies the consent.
     */
    public static void setConsent(boolean consent) { IronSource.consent = consent; }
}
