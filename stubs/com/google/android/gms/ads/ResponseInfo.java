// Stand-in for Google Mobile Ads (not served): the response info of a loaded ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
    /** The stand-in serves its ads itself, through no mediation adapter. */
    public String getMediationAdapterClassName() { return null; }
    /**
     * Always null in this stub.
     */
    public String getResponseId() { return null; }
}
