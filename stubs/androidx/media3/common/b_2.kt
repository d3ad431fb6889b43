// Renamed name of media3's Format (media3 not served): hands on to ExoPlayer 2's Format.
package androidx.media3.common

typealias b_2 = com.google.android.exoplayer2.Format
