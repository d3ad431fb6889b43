// Stand-in for media3's PlayerView (media3 not served): a plain frame that holds the player it shows.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.Player

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Only stored; media3's PlayerView also attaches the player to its surface and controls.
     */
    var player: Player? = null

    /** The artwork shown while there is no video frame. */
    var artwork: android.graphics.Bitmap? = null

    companion object {
        /** Shows the artwork bitmap (the view's artwork-loaded callback). */
        @JvmStatic
        fun a(view: PlayerView, bitmap: android.graphics.Bitmap?) {
            view.artwork = bitmap
        }
    }
}
