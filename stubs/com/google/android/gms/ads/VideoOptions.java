// Stand-in for Google Mobile Ads (not served): native video options.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {}

    public static final class Builder {
        /**
         * Both settings are ignored in this stub.
         */
        public Builder setStartMuted(boolean muted) { return this; }
        public Builder setCustomControlsRequested(boolean requested) { return this; }
        public VideoOptions build() { return new VideoOptions(); }
    }
}
