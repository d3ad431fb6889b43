// Renamed name of media3's ExoPlayer with its short member names (media3 not served): the player stand-in
// (androidx.media3.exoplayer.StandInExoPlayer) answers them.
package A0

import android.view.SurfaceHolder
import androidx.media3.exoplayer.ExoPlayer

interface J : ExoPlayer {
    /** release() */
    fun M()

    /** stop() */
    fun h0()

    /** setMediaSources(mediaSources, resetPosition) */
    fun R(mediaSources: List<*>, resetPosition: Boolean)

    /** prepare() */
    fun L()

    /** setRepeatMode(repeatMode) */
    fun U(repeatMode: Int)

    /** setPlayWhenReady(playWhenReady) */
    fun T(playWhenReady: Boolean)

    /** getPlayWhenReady() */
    fun h(): Boolean

    /** setVideoSurfaceHolder(holder) */
    fun X(holder: SurfaceHolder?)

    /** clearVideoSurface() */
    fun p()

    /** The surface holder the video shows on. */
    val R: SurfaceHolder?
}
