// Renamed name of ExoPlayer's ExtractorInput: hands on to ExoPlayer 2's.
package app.extractor

typealias ExtractorInput = com.google.android.exoplayer2.extractor.ExtractorInput
