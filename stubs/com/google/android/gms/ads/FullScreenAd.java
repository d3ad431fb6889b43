// Stand-in for Google Mobile Ads (not served): the shared part of its full-screen ads.
package com.google.android.gms.ads;

import android.app.Activity;

/** What the interstitial, app-open and rewarded stand-ins share: a blank ad whose show completes at once. */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private final ResponseInfo responseInfo = new ResponseInfo();

    protected FullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public void setImmersiveMode(boolean immersive) {}

    /** Shown, seen, (rewarded), dismissed. */
    protected void showBlank(final Runnable whileShown) {
        // Reports shown, impression and dismissed back to back with nothing displayed, where the
        // SDK sends dismissed only after the user closes the ad.
        AdLoadTask.post(new Runnable() {
            @Override public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback != null) { callback.onAdShowedFullScreenContent(); callback.onAdImpression(); }
                if (whileShown != null) whileShown.run();
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
