// Renamed name of ExoPlayer's Id3Decoder.FramePredicate: decides whether an ID3 frame is decoded.
package metadata

interface FrameFilter {
    fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
