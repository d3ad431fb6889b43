// Renamed name of media3's ExoPlayer.Builder (media3 not served): a() = build(), the player stand-in.
package A0

import android.content.Context
import androidx.media3.exoplayer.StandInExoPlayer

/**
 * Every call returns a new player here, unlike media3's ExoPlayer.Builder, whose build() throws
 * IllegalStateException on a second call.
 */
class r_2(private val context: Context) {
    /** build() */
    fun a(): J = StandInExoPlayer(context)
}
