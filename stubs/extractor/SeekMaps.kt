// Renamed names of ExoPlayer's SeekMap and SeekMap.Unseekable: hand on to ExoPlayer 2's.
package extractor

typealias SeekMap = com.google.android.exoplayer2.extractor.SeekMap
typealias UnseekableSeekMap = com.google.android.exoplayer2.extractor.SeekMap.Unseekable
