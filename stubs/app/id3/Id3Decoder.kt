// Renamed name of ExoPlayer's Id3Decoder: hands on to ExoPlayer 2's.
package app.id3

typealias Id3Decoder = com.google.android.exoplayer2.metadata.id3.Id3Decoder
