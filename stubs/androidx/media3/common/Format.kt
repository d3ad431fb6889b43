// Name of media3's Format (media3 not served): hands on to ExoPlayer 2's Format, the same class before the rename.
package androidx.media3.common

typealias Format = com.google.android.exoplayer2.Format
