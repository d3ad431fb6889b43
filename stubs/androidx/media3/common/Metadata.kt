// Name of media3's Metadata (media3 not served): hands on to ExoPlayer 2's Metadata, the same class before the rename.
package androidx.media3.common

typealias Metadata = com.google.android.exoplayer2.metadata.Metadata
