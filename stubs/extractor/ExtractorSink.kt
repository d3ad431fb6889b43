// Stand-ins for ExoPlayer's ExtractorOutput, TrackOutput, SeekMap and DummyTrackOutput (media3 not
// served): where an extractor puts its tracks.
package extractor

interface ExtractorSink {
    fun track(id: Int, type: Int): TrackSink

    fun endTracks()

    fun onStreamIndex(index: StreamIndex)
}

interface TrackSink

interface StreamIndex

/** A track output that keeps nothing. */
class DiscardingTrackSink : TrackSink
