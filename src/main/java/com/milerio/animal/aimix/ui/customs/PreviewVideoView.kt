package com.milerio.animal.aimix.ui.customs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** A video preview: shows the player its owner builds (playerController) in a PlayerView. */
class PreviewVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val playerView = PlayerView(context).also { addView(it) }

    var playerController: ExoPlayer? = null
        set(value) {
            field = value
            playerView.player = value
        }
}
