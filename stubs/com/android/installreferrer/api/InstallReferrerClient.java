// Stand-in for Play Install Referrer's client (not served): no Play Store here, so the app has no referrer.
package com.android.installreferrer.api;

import android.os.RemoteException;

public class InstallReferrerClient {
    /**
     * Always a null referrer without connecting, unlike the real client, which asks Play.
     */
    public ReferrerDetails getInstallReferrer() throws RemoteException { return new ReferrerDetails(null); }

    public void endConnection() {}
}
