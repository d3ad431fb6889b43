// Stand-in for the AdColony Google mediation adapter (not served): its log tag.
package com.google.ads.mediation.adcolony

object AdColonyMediationAdapter {
    const val TAG = "AdColonyMediationAdapter"
}
