// Renamed name of ExoPlayer's ParserException: hands on to ExoPlayer 2's.
package parser

typealias ParserException = com.google.android.exoplayer2.ParserException
