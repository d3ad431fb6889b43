// Stand-in for the User Messaging Platform (not served): the consent information.
package com.google.android.ump;

import android.app.Activity;

/**
 * Lacks the UMP interface's form-availability and privacy-options-requirement queries.
 */
public interface ConsentInformation {
    int getConsentStatus();
    boolean canRequestAds();
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);
    void reset();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
