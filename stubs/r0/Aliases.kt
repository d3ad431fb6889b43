// Renamed names of media3's Player.Listener (D_2), PlaybackException (z_2) and MediaItem.fromUri (u_2.a)
// (media3 not served): the stand-ins under the real names.
package r0

import android.net.Uri
import androidx.media3.common.MediaItem

typealias D_2 = androidx.media3.common.Player.Listener

typealias z_2 = androidx.media3.common.PlaybackException

object u_2 {
    /** MediaItem.fromUri(uri) */
    @JvmStatic
    fun a(uri: Uri): MediaItem = MediaItem.fromUri(uri)
}
