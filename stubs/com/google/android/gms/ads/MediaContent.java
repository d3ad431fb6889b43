// Stand-in for Google Mobile Ads (not served): the media of a native ad; the blank ad has no video.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() { return videoController; }
    /**
     * Always false in this stub.
     */
    public boolean hasVideoContent() { return false; }
}
