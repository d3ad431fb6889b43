// Stand-in for Google Mobile Ads (not served): native ad options.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private NativeAdOptions() {}

    public static final class Builder {
        /**
         * Both options are ignored here.
         */
        public Builder setMediaAspectRatio(int ratio) { return this; }
        public Builder setVideoOptions(VideoOptions options) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
