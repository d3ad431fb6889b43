// Renamed name of ExoPlayer's ParsableByteArray (the SEI payload buffer): hands on to ExoPlayer 2's.
package buffers

typealias PayloadBuffer = com.google.android.exoplayer2.util.ParsableByteArray
