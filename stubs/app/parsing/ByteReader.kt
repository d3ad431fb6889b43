// Renamed name of ExoPlayer's ParsableByteArray (served): the real class.
package app.parsing

typealias ByteReader = com.google.android.exoplayer2.util.ParsableByteArray
