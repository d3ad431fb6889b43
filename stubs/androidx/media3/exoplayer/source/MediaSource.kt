// Stand-in for media3's MediaSource (media3 not served).
package androidx.media3.exoplayer.source

interface MediaSource
