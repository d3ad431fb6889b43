// Renamed name of ExoPlayer's Id3Decoder.FramePredicate: hands on to ExoPlayer 2's.
package app.frames

typealias FramePredicate = com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
