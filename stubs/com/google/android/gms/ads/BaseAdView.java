// Stand-in for Google Mobile Ads (not served): the banner view base.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A blank banner view; loadAd reports loaded and impression to its listener. */
public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;

    public BaseAdView(Context context) { super(context); }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    /** Null until an ad has loaded. */
    public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * Always succeeds and ignores the request, calling onAdLoaded and then onAdImpression. The SDK
     * can call onAdFailedToLoad instead, and this stub never sends a paid event.
     */
    public void loadAd(AdRequest request) {
        AdLoadTask.post(new Runnable() {
            @Override public void run() {
                responseInfo = new ResponseInfo();
                AdListener listener = adListener;
                if (listener != null) { listener.onAdLoaded(); listener.onAdImpression(); }
            }
        });
    }

    public void destroy() { adListener = null; }
    public void pause() {}
    public void resume() {}
}
