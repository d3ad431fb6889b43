// Stand-in for ExoPlayer's VideoFrameReleaseHelper (as scheduling.EventRunnable uses it): the display's frame timing.
package video

/**
 * Nothing here reads the display, so both stay unknown unless set.
 */
class FrameReleaseHelper {
    /** Nanoseconds between frames, and the release offset into a frame; -9223372036854775807 when unknown. */
    @JvmField var frameIntervalNs = -9223372036854775807L
    @JvmField var frameOffsetNs = -9223372036854775807L
}
