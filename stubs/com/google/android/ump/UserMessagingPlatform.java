// Stand-in for the User Messaging Platform (not served): the platform entry.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The consent information updates at once and the consent form completes: it is dismissed without
 * error, after which ads may be requested.
 */
public final class UserMessagingPlatform {
    private static final int OBTAINED = 3;
    private static Info info;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (info == null) info = new Info();
        return info;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, final ConsentForm.OnConsentFormDismissedListener listener) {
        final Info consent = (Info) getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                // Sets consent to obtained with no form shown, while the platform shows a form
                // only when one is required.
                consent.status = OBTAINED;
                if (listener != null) listener.onConsentFormDismissed(null);
            }
        });
    }

    private static final class Info implements ConsentInformation {
        int status = 0;

        @Override public int getConsentStatus() { return status; }
        @Override public boolean canRequestAds() { return status == OBTAINED; }
        @Override public void reset() { status = 0; }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             final OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                // onFailure is never called, and the status is left unchanged.
                @Override public void run() { if (onSuccess != null) onSuccess.onConsentInfoUpdateSuccess(); }
            });
        }
    }
}
