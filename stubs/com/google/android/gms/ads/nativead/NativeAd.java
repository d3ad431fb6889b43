// Stand-in for Google Mobile Ads (not served): a native ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/** A blank native ad: no texts, no icon, media without video. */
public class NativeAd {
    private final MediaContent mediaContent = new MediaContent();
    private final ResponseInfo responseInfo = new ResponseInfo();
    private OnPaidEventListener onPaidEventListener;

    public String getHeadline() { return null; }
    public String getBody() { return null; }
    public String getCallToAction() { return null; }
    public String getPrice() { return null; }
    public String getAdvertiser() { return null; }
    public Double getStarRating() { return null; }
    public Image getIcon() { return null; }
    public MediaContent getMediaContent() { return mediaContent; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    /**
     * The listener is stored but never called in this stub.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    /**
     * Releases nothing in this stub.
     */
    public void destroy() {}

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
