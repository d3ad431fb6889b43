// Stand-in for ExoPlayerImplInternal's PlaybackInfoUpdate (media3 not served).
package app.ids

class PlaybackInfoUpdate(@JvmField val playbackInfo: Any?) {
    @JvmField var operationAcks = 0
    @JvmField var positionDiscontinuity = false
    @JvmField var discontinuityReason = 0
}
