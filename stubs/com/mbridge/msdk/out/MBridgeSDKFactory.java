// Stand-in for the Mintegral SDK (not served): the SDK factory and its consent setter.
package com.mbridge.msdk.out;

import android.content.Context;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {}

    public static MBridgeSDK getMBridgeSDK() { return SDK; }

    public static final class MBridgeSDK {
        private int consentStatus;

        /**
         * Only kept here; Mintegral's SDK applies the consent status.
         */
        public void setConsentStatus(Context context, int status) { consentStatus = status; }
    }
}
