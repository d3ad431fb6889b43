// Renamed name of media3's ExoPlayer.Builder(context).build(): hands on to the (stand-in) ExoPlayer builder.
package player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

class PlayerBuilder(private val context: Context) {
    fun build(): ExoPlayer = ExoPlayer.Builder(context).build()
}
