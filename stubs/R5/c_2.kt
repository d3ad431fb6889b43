// Renamed name of ExoPlayer's DefaultTrackSelector audio track info (internal): one track of a group, with its support and selection flags.
package R5

class c_2(
    @JvmField val rendererIndex: Int,
    @JvmField val group: F5.c0,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: f_2,
    @JvmField val formatSupport: Int,
    @JvmField val hasMappedVideoTracks: Boolean,
    @JvmField val withinCapabilities: N0.e_2
)
