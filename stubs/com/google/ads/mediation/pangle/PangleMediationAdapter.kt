// Stand-in for the Pangle Google mediation adapter (not served): its log tag.
package com.google.ads.mediation.pangle

object PangleMediationAdapter {
    const val TAG = "PangleMediationAdapter"
}
